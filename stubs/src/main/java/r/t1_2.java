// Stand-in for the camera library's crop region holder.
package r;

import android.graphics.Rect;

public class t1_2 {
    private final Rect crop;

    public t1_2(Rect crop) {
        this.crop = new Rect(crop);
    }

    public Rect m() {
        return new Rect(crop);
    }
}
