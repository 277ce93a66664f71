// Stand-in for the camera library's Camera2 session state-callback wrapper.
package s;

import android.hardware.camera2.CameraCaptureSession;

public class f_2 {
    /** The wrapped callback. */
    public CameraCaptureSession.StateCallback a;
}
