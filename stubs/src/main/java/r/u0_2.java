// Stand-in for the camera library's focus capture-result listener.
package r;

import android.hardware.camera2.CaptureResult;

import java.util.concurrent.Future;

public class u0_2 {
    private final x0_2 control;
    private final boolean afModeMatches;
    private final long updateId;

    public u0_2(x0_2 control, boolean afModeMatches, long updateId) {
        this.control = control;
        this.afModeMatches = afModeMatches;
        this.updateId = updateId;
    }

    /**
     * A capture result of session update resultId with the given AF state. Once the result
     * belongs to this request and focus is locked (or not awaited), completes control.r with
     * whether focus succeeded, removes this listener and returns true.
     */
    public boolean a(long resultId, Integer afState) {
        if (resultId < updateId) {
            return false;
        }
        boolean focused = afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
        boolean locked = focused
                || (afState != null && afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED);
        boolean awaitsFocus = control.g && afModeMatches;
        if (awaitsFocus && !locked) {
            return false;
        }
        control.a.b.b.remove(this);
        if (control.n == this) {
            control.n = null;
        }
        Future timeout = control.j;
        if (timeout != null) {
            timeout.cancel(false);
            control.j = null;
        }
        if (control.r != null) {
            control.r.a(!awaitsFocus || focused);
            control.r = null;
        }
        return true;
    }
}
