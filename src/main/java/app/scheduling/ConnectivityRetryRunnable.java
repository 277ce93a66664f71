package app.scheduling;

import app.media.fragments.DispatchAdapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

/**
 * Makes one upload attempt. It first runs a store step in a critical section. It then uploads if a
 * network is connected, otherwise it reschedules at attempt + 1 under the guard.
 */
public final class ConnectivityRetryRunnable implements Runnable {
    public final Runnable onDone;
    public final Uploader owner;
    public final com.google.android.datatransport.runtime.TransportContext request;
    public final int attempt;

    public ConnectivityRetryRunnable(Uploader owner, com.google.android.datatransport.runtime.TransportContext request, int attempt, Runnable onDone) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    public final void run() {
        com.google.android.datatransport.runtime.TransportContext job = this.request;
        int attemptNumber = this.attempt;
        Runnable done = this.onDone;
        Uploader parent = this.owner;
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard scheduler = (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard) parent.guard;
        try {
            com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore = (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) parent.eventStore;
            // Fails with NullPointerException before the critical section when there is no event
            // store.
            Objects.requireNonNull(eventStore);
            DispatchAdapter adapter = new DispatchAdapter(6, eventStore);
            ((com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) scheduler).runCriticalSection(adapter);
            ConnectivityManager cm = (ConnectivityManager) ((Context) parent.context).getSystemService("connectivity");
            NetworkInfo net = cm.getActiveNetworkInfo();
            // A null NetworkInfo counts as offline.
            if (net != null && net.isConnected()) {
                parent.upload(job, attemptNumber);
            } else {
                ResultCallback callback = new ResultCallback(parent, job, attemptNumber);
                ((com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) scheduler).runCriticalSection((com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection) callback);
            }
        } catch (com.google.android.datatransport.runtime.synchronization.SynchronizationException ex) {
            ((com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler) parent.workScheduler).schedule(job, attemptNumber + 1, false);
        } finally {
            // onDone runs on every path, including failures.
            done.run();
        }
    }
}
