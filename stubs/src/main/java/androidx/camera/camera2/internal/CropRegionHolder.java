// Stand-in for the camera library's crop region holder.
package androidx.camera.camera2.internal;

import android.graphics.Rect;

public class CropRegionHolder {
    public Rect crop;

    public Rect getCropSensorRegion() {
        return crop;
    }
}
