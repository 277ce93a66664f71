// Stand-in for the camera library's internal camera state.
package camerastate;

public enum InternalState {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CONFIGURED,
    CLOSING,
    RELEASING,
    CLOSED,
    RELEASED
}
