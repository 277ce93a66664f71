// Stand-in for the camera library's public camera state value.
package camera;

import java.util.Objects;

public final class CameraState {
    private final StateType type;
    private final StateError error;

    public CameraState(StateType type, StateError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraState && ((CameraState) other).type == type
                && Objects.equals(((CameraState) other).error, error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, error);
    }

    @Override
    public String toString() {
        return "CameraState{type=" + type + ", error=" + error + "}";
    }
}
