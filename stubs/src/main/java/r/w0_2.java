// Stand-in for the camera library's capture callback of a focus trigger.
package r;

import android.hardware.camera2.CameraCaptureSession;

public class w0_2 extends CameraCaptureSession.CaptureCallback {}
