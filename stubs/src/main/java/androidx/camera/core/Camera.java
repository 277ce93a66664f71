// Stand-in for the camera library's camera.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
