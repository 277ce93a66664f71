// Stand-in for the event transport library's SQLite event store.
package c7;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one event store: tables transport_contexts, events, log_event_dropped and
 * global_log_event_state (one row holding the last metrics upload time).
 */
public class h_2 implements c_2, d {
    /** Clock, read through d(). */
    public final time.Clock y;
    /** Store settings. */
    public final Config Y;
    private final SQLiteOpenHelper helper;

    public h_2(Context context, time.Clock clock, long maxAgeMs) {
        this.y = clock;
        this.Y = new Config(maxAgeMs);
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

    public static final class Config {
        /** Maximum event age in ms. */
        public final long d;

        Config(long maxAgeMs) {
            this.d = maxAgeMs;
        }
    }

    public SQLiteDatabase a() {
        return helper.getWritableDatabase();
    }

    /** Applies fn to the cursor, then closes it. */
    public static Object l(Cursor cursor, f_2 fn) {
        try {
            return fn.apply_2(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs fn on the database in one transaction, committed when fn returns. */
    public Object f(f_2 fn) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = fn.apply_2(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count dropped events of logSource for reason. */
    public void i(long count, y6.c_2 reason, String logSource) {
        f(obj -> {
            SQLiteDatabase db = (SQLiteDatabase) obj;
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.ordinal()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[] {count, logSource, reason.ordinal()});
            return null;
        });
    }
}
