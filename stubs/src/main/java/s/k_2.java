// Stand-in for the camera library's camera characteristics compat.
package s;

import android.hardware.camera2.CameraCharacteristics;

public class k_2 {
    public CameraCharacteristics characteristics;

    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
