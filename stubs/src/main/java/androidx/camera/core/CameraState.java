// Stand-in for the camera library's public camera state value.
package androidx.camera.core;

import java.util.Objects;

public final class CameraState {
    private final Type type;
    private final StateError error;

    public CameraState(Type type, StateError error) {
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

    public enum Type {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED
    }

    /**
     * This StateError holds only a code and compares by it. CameraX's StateError also carries an
     * optional cause Throwable.
     */
    public static class StateError {
        public int code;

        @Override
        public boolean equals(Object other) {
            return other instanceof StateError && ((StateError) other).code == code;
        }

        @Override
        public int hashCode() {
            return code;
        }

        @Override
        public String toString() {
            return "StateError{code=" + code + "}";
        }
    }
}
