// Stand-in for the camera library's capture callback of a focus trigger.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

public class FocusTriggerCallback extends CameraCaptureSession.CaptureCallback {}
