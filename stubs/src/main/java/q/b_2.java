// Stand-in for the camera library's Camera2 interop options.
package q;

import android.hardware.camera2.CaptureRequest;

public class b_2 {
    public final int kind;
    public final e0.q1_2 options;

    public b_2(int kind, e0.q1_2 options) {
        this.kind = kind;
        this.options = options;
    }

    /** The option key under which a capture request key is stored. */
    public static Object N(CaptureRequest.Key<?> key) {
        return "camera2.request." + key.getName();
    }
}
