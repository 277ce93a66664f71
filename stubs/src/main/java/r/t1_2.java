// Stand-in for the camera library's crop region holder.
package r;

import android.graphics.Rect;

public class t1_2 {
    public Rect crop;

    public Rect m() {
        return crop;
    }
}
