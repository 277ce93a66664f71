// Stand-in for the camera library's capture session request.
package androidx.camera.core.impl;

public class SessionRequest {}
