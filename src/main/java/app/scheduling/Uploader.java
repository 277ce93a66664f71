package app.scheduling;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Uploads the stored events of a transport context. guard and eventStore hold the same store.
 */
public final class Uploader extends com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader {
    public final Object context;
    public final Object eventStore;
    public final Object guard;
    public final Object workScheduler;
    private final Executor executor;
    private final Backend backend;

    /** Sends one batch of payloads of a context; false when the batch must be retried later. */
    public interface Backend {
        boolean send(TransportContext context, List<byte[]> payloads);
    }

    public Uploader(Context context, SQLiteEventStore store, JobInfoScheduler workScheduler, Executor executor, Backend backend) {
        super(store);
        this.context = context;
        this.eventStore = store;
        this.guard = store;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.backend = backend;
    }

    /**
     * Starts one upload attempt on the executor; onDone runs when it ends.
     */
    public void upload(TransportContext request, int attempt, Runnable onDone) {
        executor.execute(new ConnectivityRetryRunnable(this, request, attempt, onDone));
    }

    /**
     * Sends the stored batch of the context. A sent batch is deleted, and the context is scheduled
     * again at once when more events wait; a failed send is rescheduled at attempt + 1.
     */
    public void upload(TransportContext request, int attempt) {
        SQLiteEventStore store = (SQLiteEventStore) this.guard;
        JobInfoScheduler scheduler = (JobInfoScheduler) this.workScheduler;
        List<StoreQuery.Event> events = (List<StoreQuery.Event>) store.runCriticalSection(new EventQueryTask(this, request, 1));
        if (events.isEmpty()) {
            return;
        }
        List<byte[]> payloads = new ArrayList<>();
        for (StoreQuery.Event event : events) {
            payloads.add(event.payload());
        }
        if (!backend.send(request, payloads)) {
            scheduler.schedule(request, attempt + 1, false);
            return;
        }
        store.runCriticalSection(() -> {
            SQLiteDatabase db = store.getDb();
            for (StoreQuery.Event event : events) {
                db.delete("events", "_id = ?", new String[] { String.valueOf(event.id()) });
            }
            return null;
        });
        if ((Boolean) store.runCriticalSection(new EventQueryTask(this, request, 0))) {
            scheduler.schedule(request, 1, true);
        }
    }
}
