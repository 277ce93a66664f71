// Stand-in for the event transport library's SQLite event store.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Base64;

/** The c7.h_2 store under its readable names; it is also the guard of its own critical sections. */
public class SQLiteEventStore extends c7.h_2 implements EventStore, synchronization.SynchronizationGuard {
    public SQLiteEventStore(Context context, time.Clock clock, long maxAgeMs) {
        super(context, clock, maxAgeMs);
    }

    public SQLiteDatabase getDatabase() {
        return a();
    }

    public Object inTransaction(c7.f_2 fn) {
        return f(fn);
    }

    /** Runs section serialised and in one transaction; a store that cannot be opened throws SynchronizationException. */
    @Override
    public synchronized Object runCriticalSection(synchronization.CriticalSection section) {
        SQLiteDatabase db;
        try {
            db = a();
        } catch (SQLiteException e) {
            throw new synchronization.SynchronizationException("Error opening the event store", e);
        }
        db.beginTransaction();
        try {
            Object result = section.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the context, null when it was never stored. */
    public static Long getContextId(SQLiteDatabase db, runtime.TransportContext context) {
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP);
        String[] args = extras == null
                ? new String[] {context.backendName, String.valueOf(context.priority.ordinal())}
                : new String[] {context.backendName, String.valueOf(context.priority.ordinal()), extras};
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND "
                + (extras == null ? "extras IS NULL" : "extras = ?"), args);
        return (Long) l(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Stores one event of the context and returns its row id. */
    public long persist(runtime.TransportContext context, String transportName, long timestampMs, byte[] payload) {
        return (Long) f(obj -> {
            SQLiteDatabase db = (SQLiteDatabase) obj;
            Long contextId = getContextId(db, context);
            if (contextId == null) {
                ContentValues row = new ContentValues();
                row.put("backend_name", context.backendName);
                row.put("priority", context.priority.ordinal());
                row.put("extras", context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP));
                contextId = db.insertOrThrow("transport_contexts", null, row);
            }
            ContentValues event = new ContentValues();
            event.put("context_id", contextId);
            event.put("transport_name", transportName);
            event.put("timestamp_ms", timestampMs);
            event.put("payload", payload);
            return db.insertOrThrow("events", null, event);
        });
    }
}
