// Stand-in for the camera library's internal camera info.
package androidx.camera.core.impl;

public interface CameraInfoInternal extends androidx.camera.core.CameraInfo {
    String getCameraId();
}
