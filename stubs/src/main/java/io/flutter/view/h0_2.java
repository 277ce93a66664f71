// Stand-in for the camera library's focus-metering action.
package io.flutter.view;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Points are normalised (0..1) positions in the preview. */
public class h0_2 {
    /** Auto-cancel delay in ms; 0 or less = none. */
    public long a;
    public final List<PointF> b = new ArrayList<>();
    public final List<PointF> c = new ArrayList<>();
    public final List<PointF> d = new ArrayList<>();
}
