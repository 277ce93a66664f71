// Stand-in for the camera library's registry of camera states.
package camerastate;

import java.util.HashMap;
import java.util.Map;

public class CameraRegistry {
    public final Object lock = new Object();
    /** Camera -> its Registration. */
    public final Map<Object, Registration> cameras = new HashMap<>();
}
