// Stand-in for the camera library's Camera2 session compat, for its state-callback wrapper.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCaptureSessionCompat {
    public static class StateCallbackExecutorWrapper {
        /** The wrapped callback. */
        public CameraCaptureSession.StateCallback wrappedCallback;
    }
}
