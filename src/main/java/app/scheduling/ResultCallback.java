/*
 * Serves two unrelated callers through one object. As a critical section, it reschedules an
 * Uploader's transport context with attempt + 1. As a ListenerSet event, it reports a position
 * discontinuity to a Player.Listener. The constructor used decides which of the two methods can
 * run without a ClassCastException.
 */
package app.scheduling;

import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ResultCallback implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final int attempt;
    public final Object target;
    public final Object argument;

    /**
     * In this form, attempt carries the discontinuity reason passed to onPositionDiscontinuity.
     */
    public ResultCallback(int attempt, PositionInfo oldPosition, PositionInfo newPosition) {
        this.attempt = attempt;
        this.target = oldPosition;
        this.argument = newPosition;
    }

    public ResultCallback(Uploader owner, TransportContext request, int attempt) {
        this.attempt = attempt;
        this.target = owner;
        this.argument = request;
    }

    /**
     * Example: attempt 1 schedules attempt 2 with false as the third argument; always returns
     * null.
     */
    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        ((JobInfoScheduler) uploader.workScheduler).schedule(transportContext, this.attempt + 1, false);
        return null;
    }

    /**
     * Needs the position constructor; target and argument become the old and new positions, in
     * that order.
     */
    @Override
    public void invoke(Object listenerObject) {
        PositionInfo oldPosition = (PositionInfo) this.target;
        PositionInfo newPosition = (PositionInfo) this.argument;
        Player.Listener listener = (Player.Listener) listenerObject;
        listener.onPositionDiscontinuity(this.attempt, oldPosition, newPosition);
    }
}
