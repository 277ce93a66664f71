// Stand-in for the camera library's internal camera, for its state type.
package androidx.camera.core.impl;

public interface CameraInternal {
    enum State {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CONFIGURED,
        CLOSING,
        RELEASING,
        CLOSED,
        RELEASED
    }
}
