// Stand-in for the camera library's focus-metering timeout and auto-cancel tasks.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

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
        if (control.focusTimeoutCounter != sequence) {
            return;
        }
        control.cameraControl.sessionCallback.resultListeners.remove(control.sessionListenerForFocus);
        control.sessionListenerForFocus = null;
        CallbackToFutureAdapter.Completer completer = control.runningActionCompleter;
        control.runningActionCompleter = null;
        if (kind == 0) {
            if (completer != null) {
                // The request completes with Boolean.FALSE here; the library completes it with a
                // focus result marked as not focused.
                completer.set(Boolean.FALSE);
            }
            return;
        }
        if (control.autoFocusTimeoutHandle != null) {
            control.autoFocusTimeoutHandle.cancel(false);
            control.autoFocusTimeoutHandle = null;
        }
        // Only these fields are reset here; the library's auto-cancel also updates the session
        // config and sends an AF cancel trigger.
        control.afRects = FocusMeteringControl.EMPTY_RECTANGLES;
        control.aeRects = FocusMeteringControl.EMPTY_RECTANGLES;
        control.awbRects = FocusMeteringControl.EMPTY_RECTANGLES;
        control.isInAfAutoMode = false;
        if (completer != null) {
            completer.setException(new CancellationException("Focus and metering auto-cancelled"));
        }
    }
}
