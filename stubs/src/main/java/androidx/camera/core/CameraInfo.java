// Stand-in for the camera library's camera info.
package androidx.camera.core;

public interface CameraInfo {
    /** The observable camera state, or null. */
    androidx.lifecycle.LiveData getCameraState();
}
