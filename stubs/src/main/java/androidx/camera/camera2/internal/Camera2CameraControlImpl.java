// Stand-in for the camera library's Camera2 camera control.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Camera2CameraControlImpl {
    public final CropHolder cropHolder = new CropHolder();
    /** Camera characteristics. */
    public CameraCharacteristicsCompat cameraCharacteristics;
    public final Listeners sessionCallback = new Listeners();
    /** Capture configs submitted through submitCaptureRequestsInternal, oldest first. */
    public final List<Object> submitted = new ArrayList<>();
    private long updateId;

    public static class CropHolder {
        public CropRegionHolder cropRegion;
    }

    public static class Listeners {
        public final HashSet<FocusResultListener> resultListeners = new HashSet<>();
    }

    /** Updates the session config; returns its new id. */
    public long updateSessionConfigSynchronous() {
        return ++updateId;
    }

    public void submitCaptureRequestsInternal(List configs) {
        submitted.addAll(configs);
    }

    public void addCaptureResultListener(FocusResultListener listener) {
        sessionCallback.resultListeners.add(listener);
    }

    /** The AF mode to use for the wanted one. */
    public int getSupportedAfMode(int mode) {
        return supported((int[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES), mode);
    }

    /** The AE mode to use for the wanted one. */
    public static int getSupportedAeMode(CameraCharacteristicsCompat characteristics, int mode) {
        return supported((int[]) characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES), mode);
    }

    /** The mode if available, else 1 (auto) if available, else 0 (off). */
    private static int supported(int[] modes, int mode) {
        boolean auto = false;
        for (int available : modes == null ? new int[0] : modes) {
            if (available == mode) {
                return mode;
            }
            auto |= available == 1;
        }
        return auto ? 1 : 0;
    }
}
