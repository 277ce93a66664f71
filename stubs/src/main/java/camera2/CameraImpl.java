// Stand-in for the camera library's camera implementation.
package camera2;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.Collection;
import java.util.HashSet;

public class CameraImpl {
    /** Ordinals matter: 1 and 5 are closing, 6 reopening, 7 error. */
    public enum State {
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
    public State state = State.INITIALIZED;
    public int errorCode;
    public CameraDevice device;

    public void log(String message, Throwable error) {
        Log.d("CameraImpl", message, error);
    }
}
