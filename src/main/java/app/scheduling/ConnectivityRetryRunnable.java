/*
 * Runs one upload step for a transport context. It first runs a DispatchAdapter over the event
 * store inside the guard's critical section. It then uploads right away if a network is connected,
 * and otherwise schedules the context again with the next attempt number. A
 * SynchronizationException from the guard also leads to a reschedule at attempt + 1, and onDone
 * runs in every case.
 */
package app.scheduling;

import app.media.fragments.DispatchAdapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class ConnectivityRetryRunnable implements Runnable {
    public final Runnable onDone;
    public final Uploader owner;
    public final TransportContext request;
    public final int attempt;

    public ConnectivityRetryRunnable(Uploader owner, TransportContext request, int attempt, Runnable onDone) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    public final void run() {
        TransportContext job = this.request;
        int attemptNumber = this.attempt;
        Runnable done = this.onDone;
        Uploader parent = this.owner;
        SynchronizationGuard scheduler = (SynchronizationGuard) parent.guard;
        try {
            EventStore eventStore = (EventStore) parent.eventStore;
            Objects.requireNonNull(eventStore);
            DispatchAdapter adapter = new DispatchAdapter(6, eventStore);
            ((SQLiteEventStore) scheduler).runCriticalSection(adapter);
            // Connectivity is checked only after the critical section has finished; a null active
            // network counts as disconnected.
            ConnectivityManager cm = (ConnectivityManager) ((Context) parent.context).getSystemService("connectivity");
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isConnected()) {
                parent.upload(job, attemptNumber);
            } else {
                // ResultCallback's execute asks the job scheduler for attempt + 1 and runs inside
                // the guard like the earlier step; for example, attempt 2 with no network
                // schedules attempt 3.
                ResultCallback callback = new ResultCallback(parent, job, attemptNumber);
                ((SQLiteEventStore) scheduler).runCriticalSection((SynchronizationGuard.CriticalSection) callback);
            }
        } catch (SynchronizationException ex) {
            ((JobInfoScheduler) parent.workScheduler).schedule(job, attemptNumber + 1, false);
        } finally {
            // Runs after an upload, after a reschedule and when an exception escapes, so onDone is
            // never skipped.
            done.run();
        }
    }
}
