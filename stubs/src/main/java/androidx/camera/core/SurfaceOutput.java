// Stand-in for the camera library's surface output.
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
