/*
 * Runs with the event store's database and returns the events stored for one transport context as
 * Event records in row-id order.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Store function kind 4 (the only kind): loads the stored events of the context, oldest first.
 */
public final class StoreQuery implements SQLiteEventStore.Function {
    public final TransportContext request;

    /**
     * The kind and store arguments are not kept; only the context is used.
     */
    public StoreQuery(int kind, SQLiteEventStore store, TransportContext request) {
        this.request = request;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        List<Event> events = new ArrayList<>();
        // A null id means the context has no stored row, so an empty list is returned rather than
        // null.
        Long contextId = SQLiteEventStore.getContextId(db, request);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, timestamp_ms, payload FROM events WHERE context_id = ? ORDER BY _id",
                new String[] { contextId.toString() });
        try {
            while (cursor.moveToNext()) {
                events.add(new Event(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getBlob(3)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return events;
    }

    /** One stored event. */
    public record Event(long id, String transportName, long timestampMs, byte[] payload) {
    }
}
