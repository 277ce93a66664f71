// Stand-in for the camera library's capture session request.
package camera;

public class SessionRequest {}
