// Stand-in for the camera library's focus-metering timeout and auto-cancel tasks.
package androidx.camera.camera2.internal;

import java.util.concurrent.CancellationException;

/** Kind 0: the timeout, completes the request as not focused. Kind 1: auto-cancel, drops the regions. */
public class FocusMeteringTask implements Runnable {
    private final FocusMeteringControl control;
    private final long sequence;
    private final int kind;

    public FocusMeteringTask(FocusMeteringControl control, long sequence, int kind) {
        this.control = control;
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A newer startFocusAndMetering() has taken over.
        if (control.k != sequence) {
            return;
        }
        control.a.b.b.remove(control.n);
        control.n = null;
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = control.r;
        control.r = null;
        if (kind == 0) {
            if (completer != null) {
                completer.set(Boolean.FALSE);
            }
            return;
        }
        if (control.j != null) {
            control.j.cancel(false);
            control.j = null;
        }
        control.o = FocusMeteringControl.t;
        control.p = FocusMeteringControl.t;
        control.q_3 = FocusMeteringControl.t;
        control.g = false;
        if (completer != null) {
            completer.setException(new CancellationException("Focus and metering auto-cancelled"));
        }
    }
}
