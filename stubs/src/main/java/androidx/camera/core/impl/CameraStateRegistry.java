// Stand-in for the camera library's registry of camera states.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class CameraStateRegistry {
    public final Object lock = new Object();
    /** Camera -> its CameraRegistration. */
    public final Map<Object, CameraRegistration> cameras = new HashMap<>();

    public static class CameraRegistration {
        public CameraInternal.State state;
    }
}
