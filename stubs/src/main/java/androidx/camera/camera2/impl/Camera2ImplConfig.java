// Stand-in for the camera library's Camera2 interop options.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.OptionsBundle;

public class Camera2ImplConfig {
    public final int kind;
    public final OptionsBundle options;

    public Camera2ImplConfig(int kind, OptionsBundle options) {
        this.kind = kind;
        this.options = options;
    }

    /** The option key under which a capture request key is stored. */
    public static Object createCaptureRequestOption(CaptureRequest.Key<?> key) {
        return "camera2.request." + key.getName();
    }
}
