// Stand-in for the camera library's request listener.
package androidx.camera.camera2.internal;

public class RequestListener {}
