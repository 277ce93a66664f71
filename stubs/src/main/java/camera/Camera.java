// Stand-in for the camera library's camera.
package camera;

public interface Camera {
    e0.b0_2 getCameraInfo();
}
