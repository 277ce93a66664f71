// Stand-in for the camera library's focus-metering action.
package androidx.camera.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Points are normalised (0..1) positions in the preview. */
public class FocusMeteringAction {
    /** Auto-cancel delay in ms; 0 or less = none. */
    public long autoCancelDurationInMillis;
    public final List<PointF> meteringPointsAf = new ArrayList<>();
    public final List<PointF> meteringPointsAe = new ArrayList<>();
    public final List<PointF> meteringPointsAwb = new ArrayList<>();
}
