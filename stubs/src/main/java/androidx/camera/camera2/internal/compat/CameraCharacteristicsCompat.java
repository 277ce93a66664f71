// Stand-in for the camera library's camera characteristics compat.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsCompat {
    public CameraCharacteristics characteristics;

    public Object get(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
