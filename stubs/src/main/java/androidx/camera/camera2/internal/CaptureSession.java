// Stand-in for the camera library's capture session.
package androidx.camera.camera2.internal;

public class CaptureSession {}
