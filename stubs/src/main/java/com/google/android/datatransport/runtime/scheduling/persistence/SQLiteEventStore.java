// Stand-in for the event transport library's SQLite event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The one event store: tables transport_contexts, events, log_event_dropped and
 * global_log_event_state (one row holding the last metrics upload time). It is also the guard of
 * its own critical sections.
 */
public class SQLiteEventStore implements ClientHealthMetricsStore, EventStore, SynchronizationGuard {
    public final Clock wallClock;
    public final EventStoreConfig config;
    private final SQLiteOpenHelper helper;

    public SQLiteEventStore(Context context, Clock clock, long maxAgeMs) {
        this.wallClock = clock;
        this.config = new EventStoreConfig(maxAgeMs);
        this.helper = new SQLiteOpenHelper(context, "transport_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static final class EventStoreConfig {
        /** Maximum event age in ms. */
        public final long eventCleanUpAge;

        EventStoreConfig(long maxAgeMs) {
            this.eventCleanUpAge = maxAgeMs;
        }
    }

    /** Applied to a SQLiteDatabase or a Cursor. */
    public interface Function {
        Object apply(Object obj);
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Applies fn to the cursor, then closes it. */
    public static Object tryWithCursor(Cursor cursor, Function fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs fn on the database in one transaction, committed when fn returns. */
    public Object inTransaction(Function fn) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = fn.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count dropped events of logSource for reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        inTransaction(obj -> {
            SQLiteDatabase db = (SQLiteDatabase) obj;
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.ordinal()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[] {count, logSource, reason.ordinal()});
            return null;
        });
    }

    /** Runs section serialised and in one transaction; a store that cannot be opened throws SynchronizationException. */
    @Override
    public synchronized Object runCriticalSection(CriticalSection section) {
        try {
            getDb();
        } catch (SQLiteException e) {
            throw new SynchronizationException("Error opening the event store", e);
        }
        return inTransaction(db -> section.execute());
    }

    /** The row id of the context, null when it was never stored. */
    public static Long getContextId(SQLiteDatabase db, TransportContext context) {
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP);
        String[] args = extras == null
                ? new String[] {context.backendName, String.valueOf(context.priority.ordinal())}
                : new String[] {context.backendName, String.valueOf(context.priority.ordinal()), extras};
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND "
                + (extras == null ? "extras IS NULL" : "extras = ?"), args);
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }
}
