// Stand-in for the camera library's engine.
package androidx.camera.core.processing;

public class ProcessorEngine {
    public boolean r0;
    public ConfigHost.Sink sink = new ConfigHost.Sink();
}
