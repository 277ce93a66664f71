package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Kind 0 returns whether any event exists for the context. Any other kind returns an Iterable from
 * a StoreQuery run through inTransaction.
 */
public final class EventQueryTask implements synchronization.CriticalSection {
    public final Uploader owner;
    public final runtime.TransportContext request;
    public final int kind;

    public EventQueryTask(Uploader owner, runtime.TransportContext request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object execute() {
        boolean hasEvents;
        switch (this.kind) {
            case 0:
                runtime.TransportContext transportContext = this.request;
                persistence.SQLiteEventStore helper = (persistence.SQLiteEventStore) (persistence.EventStore) this.owner.eventStore;
                SQLiteDatabase db = helper.getDatabase();
                db.beginTransaction();
                try {
                    Long contextId = persistence.SQLiteEventStore.getContextId(db, transportContext);
                    // A context with no id has no events. The transaction is still marked
                    // successful.
                    if (contextId == null) {
                        hasEvents = false;
                    } else {
                        SQLiteDatabase readable = helper.getDatabase();
                        String[] selection = { contextId.toString() };
                        // LIMIT 1 stops at the first matching row, since only existence is
                        // checked.
                        Cursor cursor = readable.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selection);
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            // The cursor is closed before the transaction ends, even if moveToNext
                            // throws.
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                    return hasEvents;
                } finally {
                    // endTransaction always runs. If setTransactionSuccessful was not reached, the
                    // transaction is rolled back.
                    db.endTransaction();
                }
            default:
                persistence.SQLiteEventStore helper2 = (persistence.SQLiteEventStore) (persistence.EventStore) this.owner.eventStore;
                return (Iterable) helper2.inTransaction(new StoreQuery(4, helper2, this.request));
        }
    }
}
