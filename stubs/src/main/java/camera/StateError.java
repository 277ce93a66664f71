// Stand-in for the camera library's camera state error.
package camera;

public class StateError {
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
