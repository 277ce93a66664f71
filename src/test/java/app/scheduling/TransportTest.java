/*
 * Drives the transport scheduling stack end to end in a Robolectric application: an SQLite event
 * store, a job scheduler and an uploader whose send step records each payload as text in `sent`
 * and reports success through `up`. The store and scheduler read the clock from the shared `now`
 * field. The instance initializer registers the uploader with the runtime and seeds three
 * transport contexts, so every test starts from the same rows. Tests insert events directly with
 * `event` and start work the way the platform would, through the job service, the alarm receiver,
 * a flush task or a store critical section. They then check the effect through SQL queries,
 * pending jobs and the recorded payloads.
 */
package app.scheduling;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.PersistableBundle;

import app.media.fragments.DispatchAdapter;
import app.media.fragments.ProviderFactory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.firebase.sessions.SessionEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

/** Upload chain, store sections and payload transformer, started as their library would. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read through lambdas on each call rather than captured once, so assigning a new value later
     * moves the clock for both the store and the scheduler config.
     */
    long now = 100000;
    final SQLiteEventStore store = new SQLiteEventStore(app, () -> now, 60000);
    final SQLiteDatabase db = store.getDb();
    final com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler scheduler = new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler(app,
            new SchedulerConfig(() -> now, new HashMap<>(Map.of(Priority.DEFAULT, new Values(1000, 100000)))));
    final List<String> sent = new ArrayList<>();
    boolean up = true;
    /**
     * Runnable::run runs upload work inline on the calling thread, so its effects are visible as
     * soon as the triggering call returns.
     */
    final Uploader uploader = new Uploader(app, store, scheduler, Runnable::run, (c, payloads) -> {
        payloads.forEach(p -> sent.add(new String(p)));
        return up;
    });
    final JobScheduler jobs = app.getSystemService(JobScheduler.class);
    final TransportContext ctx = new TransportContext("fl", new byte[] {1, 2}, Priority.DEFAULT);

    {
        com.google.android.datatransport.runtime.TransportRuntime.initialize(uploader);
        // Columns are id, backend, priority and extras; rows 1 and 3 share backend and extras and
        // differ only in priority, and the events inserted by the tests point at these ids.
        for (Object[] row : new Object[][] {{1, "fl", 0, "AQI="}, {2, "cct", 0, null}, {3, "fl", 2, "AQI="}}) {
            db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?)", row);
        }
    }

    /**
     * The payload is the transport name followed by the timestamp, so a recorded payload such as
     * "A40000" names the event it came from.
     */
    void event(int context, String transport, long ts) {
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, payload) VALUES (?, ?, ?, ?)",
                new Object[] {context, transport, ts, (transport + ts).getBytes()});
    }

    String query(String sql) {
        return DatabaseUtils.stringForQuery(db, sql, null);
    }

    @Test
    public void jobServiceAndFlushSendBatchesAndDropExpiredEvents() {
        event(1, "A", 39999);
        event(1, "A", 40000);
        event(1, "B", 50000);
        event(2, "A", 70000);
        // The test then takes the only pending job's extras, so the service is started with the
        // same encoded context the scheduler wrote.
        scheduler.schedule(ctx, 2, false);
        PersistableBundle extras = jobs.getAllPendingJobs().get(0).getExtras();
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        service.onStartJob(new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null));
        // With now at 100000 and the 60000 given to the store, the cutoff is 40000. The event at
        // 39999 is removed and counted as one dropped event of source A with reason 1, the events
        // at 40000 and 50000 leave context 1, and only context 2's event remains.
        assertEquals("2", query("SELECT group_concat(context_id) FROM events"));
        assertEquals("A11", query("SELECT log_source || reason || events_dropped_count FROM log_event_dropped"));
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        event(3, "C", 90000);
        CountDownLatch latch = new CountDownLatch(1);
        // The flush adds C90000 from context 3 to the payloads recorded so far, and the runnable
        // counts the latch down once it has run.
        new ActionRunnable(22, new com.google.android.datatransport.runtime.FlushTask(new com.google.android.datatransport.runtime.TransportImpl(ctx)), latch).run();
        assertEquals(List.of("A40000", "B50000", "C90000"), sent);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void failedSendOrNoNetworkReschedulesWithBackoff() {
        event(1, "A", 90000);
        up = false;
        List<Long> delays = new ArrayList<>();
        // Each pass delivers the alarm intent for attempt n while sends fail, then records the
        // delay of the rescheduled job. The delays grow 4000, 10905, 31060, 89948, and the fifth,
        // with no active network, is 100000, equal to the second value in the scheduler config.
        for (int attempt = 1; attempt <= 5; attempt++) {
            if (attempt == 5) {
                shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            }
            new AlarmManagerSchedulerBroadcastReceiver().onReceive(app, new Intent().putExtra("backendName", "fl")
                    .putExtra("extras", "AQI=").putExtra("attemptNumber", attempt));
            delays.add(jobs.getAllPendingJobs().get(0).getMinLatencyMillis());
        }
        assertEquals(List.of(4000L, 10905L, 31060L, 89948L, 100000L), delays);
        // Only the four attempts that had a network reached the send step; the fifth rescheduled
        // without sending.
        assertEquals(4, sent.size());
    }

    @Test
    public void storeSectionsLoadClearAndReschedule() {
        store.recordLogEventDropped(3, LogEventDropped.Reason.MESSAGE_TOO_OLD, "src");
        now = 105000;
        // The first DispatchAdapter argument picks the operation, as the assertions show. 5 loads
        // client metrics from the store, and 7 has the uploader clear the dropped counts and stamp
        // the upload time with now (105000). 8 has the work initializer schedule a single job,
        // keyed by ctx's hash code, for the two events of context 1.
        ClientMetrics metrics = (ClientMetrics) store.runCriticalSection(new DispatchAdapter(5, store));
        assertEquals(List.of(new LogSourceMetrics("src", List.of(new LogEventDropped(3, LogEventDropped.Reason.MESSAGE_TOO_OLD)))), metrics.logSourceMetrics);
        store.runCriticalSection(new DispatchAdapter(7, uploader));
        assertEquals("0|105000", query("SELECT (SELECT COUNT(*) FROM log_event_dropped) || '|' || last_metrics_upload_ms FROM global_log_event_state"));
        event(1, "A", 90000);
        event(1, "A", 90001);
        store.runCriticalSection(new DispatchAdapter(8, new com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer(store, scheduler)));
        assertEquals(List.of(ctx.hashCode()), jobs.getAllPendingJobs().stream().map(j -> j.getId()).toList());
        ProviderFactory rows = new ProviderFactory(6);
        // ProviderFactory(6) answers whether the cursor has a row: true for the events table,
        // false for the query that matches nothing.
        assertEquals(true, SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT 1 FROM events", null), rows));
        assertEquals(false, SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT 1 FROM events WHERE 0", null), rows));
        // ProviderFactory(0) passes its argument through unchanged.
        assertEquals("x", new ProviderFactory(0).apply("x"));
    }

    @Test
    public void sessionEventEncodedAsJson() {
        // DispatchAdapter(0) encodes a session event as JSON bytes and logs its type; this
        // operation runs with a null second argument.
        byte[] bytes = (byte[]) new DispatchAdapter(0, null).apply(new SessionEvent(SessionEvent.EventType.SESSION_START));
        assertEquals("{\"event_type\":\"SESSION_START\"}", new String(bytes));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Session Event Type: SESSION_START")));
    }
}
