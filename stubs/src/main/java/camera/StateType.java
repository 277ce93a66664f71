// Stand-in for the camera library's public camera state type.
package camera;

public enum StateType {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
