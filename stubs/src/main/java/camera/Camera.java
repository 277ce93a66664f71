// Stand-in for the camera library's camera.
package camera;

public interface Camera {
    Info getCameraInfo();

    interface Info {
        /** The observable public state, the same value kind-27 PlatformBridge publishes to. */
        androidx.lifecycle.a0_2 getCameraState();
    }
}
