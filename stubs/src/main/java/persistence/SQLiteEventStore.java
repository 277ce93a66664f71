// Stand-in for the event transport library's SQLite event store.
package persistence;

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
        try {
            a();
        } catch (SQLiteException e) {
            throw new synchronization.SynchronizationException("Error opening the event store", e);
        }
        return f(db -> section.execute());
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
}
