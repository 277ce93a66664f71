// Stand-in for the camera library's camera characteristics compat.
package s;

import android.hardware.camera2.CameraCharacteristics;

public class k_2 {
    private final CameraCharacteristics characteristics;

    public k_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
