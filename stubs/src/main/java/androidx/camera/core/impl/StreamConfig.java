// Stand-in for the camera library's stream config.
package androidx.camera.core.impl;

public class StreamConfig {
    public Spec spec;

    public interface Spec {
        Long getStreamUseCase();
    }
}
