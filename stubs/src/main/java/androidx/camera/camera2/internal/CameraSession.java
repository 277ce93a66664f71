// Stand-in for the camera library's camera session.
package androidx.camera.camera2.internal;

public class CameraSession {
    /** Camera characteristics. */
    public androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat characteristics;
}
