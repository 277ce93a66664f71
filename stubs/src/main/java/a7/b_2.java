// Stand-in for the event transport library's client-metrics cursor function.
package a7;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Kind 5: reads (log_source, reason, events_dropped_count) rows into per-source metrics. */
public class b_2 implements c7.f_2 {
    private final c7.h_2 store;
    private final Map<String, List<y6.a_2.Dropped>> bySource;
    private final y2.t0_2 builder;

    public b_2(c7.h_2 store, Map bySource, y2.t0_2 builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object apply_2(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), k -> new ArrayList<>())
                    .add(new y6.a_2.Dropped(cursor.getLong(2), y6.c_2.values()[cursor.getInt(1)]));
        }
        for (Map.Entry<String, List<y6.a_2.Dropped>> entry : bySource.entrySet()) {
            builder.c.add(new y6.a_2.Source(entry.getKey(), entry.getValue()));
        }
        Cursor state = store.a().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        long since = (Long) c7.h_2.l(state, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : 0L);
        builder.b = new y6.a_2.Window(since, store.y.d());
        return new y6.a_2((y6.a_2.Window) builder.b, builder.c, builder.d, builder.e);
    }
}
