// Stand-in for the camera library's camera info.
package e0;

public interface b0_2 {
    /** The camera id. */
    String c();

    /** The observable camera state, or null. */
    androidx.lifecycle.LiveData h();

    /** The same value under the public camera-info name. */
    default androidx.lifecycle.LiveData getCameraState() {
        return h();
    }
}
