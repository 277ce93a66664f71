// Stand-in for the camera library's camera implementation.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.Collection;
import java.util.HashSet;

public class Camera2CameraImpl {
    /** Ordinals matter: 1 and 5 are closing, 6 reopening, 7 error. */
    public enum InternalState {
        INITIALIZED,
        RELEASING,
        PENDING_OPEN,
        OPENING,
        OPENED,
        CLOSING,
        REOPENING,
        ERROR
    }

    public final Collection<CaptureSession> pendingSessions = new HashSet<>();
    public InternalState state = InternalState.INITIALIZED;
    public int errorCode;
    public CameraDevice device;

    public void log(String message, Throwable error) {
        Log.d("CameraImpl", message, error);
    }
}
