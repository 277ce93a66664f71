// Stand-in for the camera library's capture session.
package camera2;

public class CaptureSession {}
