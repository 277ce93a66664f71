// Stand-in for the camera library's dual-surface processor node.
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessorNode {
    public DualSurfaceProcessor surfaceProcessor;
}
