// Stand-in for the event transport library's client-metrics cursor function.
package a7;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Kind 5: reads (log_source, reason, events_dropped_count) rows into per-source metrics. */
public class b_2 implements SQLiteEventStore.Function {
    private final SQLiteEventStore store;
    private final Map<String, List<LogEventDropped>> bySource;
    private final ClientMetrics.Builder builder;

    /**
     * kind is ignored, so every b_2 runs this metrics read whatever number it is given.
     */
    public b_2(SQLiteEventStore store, Map bySource, ClientMetrics.Builder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), k -> new ArrayList<>())
                    .add(new LogEventDropped(cursor.getLong(2), LogEventDropped.Reason.values()[cursor.getInt(1)]));
        }
        for (Map.Entry<String, List<LogEventDropped>> entry : bySource.entrySet()) {
            builder.logSourceMetrics.add(new LogSourceMetrics(entry.getKey(), entry.getValue()));
        }
        Cursor state = store.getDb().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        long since = (Long) SQLiteEventStore.tryWithCursor(state, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : 0L);
        builder.window = new TimeWindow(since, store.wallClock.getTime());
        return new ClientMetrics((TimeWindow) builder.window, builder.logSourceMetrics, builder.globalMetrics, builder.appNamespace);
    }
}
