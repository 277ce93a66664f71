/*
 * Acts as a critical section over an Uploader's event store, with the behavior chosen by kind.
 * Kind 0 reports whether any event is stored for a transport context. Any other kind runs a
 * StoreQuery of kind 4 inside the store's transaction and returns its result as an Iterable.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventQueryTask implements SynchronizationGuard.CriticalSection {
    public final Uploader owner;
    public final TransportContext request;
    public final int kind;

    public EventQueryTask(Uploader owner, TransportContext request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object execute() {
        boolean hasEvents;
        switch (this.kind) {
            // Reads the context id and probes for an event within one transaction; an unknown
            // context returns false without querying the events table.
            case 0:
                TransportContext transportContext = this.request;
                SQLiteEventStore helper = (SQLiteEventStore) (EventStore) this.owner.eventStore;
                SQLiteDatabase db = helper.getDb();
                db.beginTransaction();
                try {
                    Long contextId = SQLiteEventStore.getContextId(db, transportContext);
                    if (contextId == null) {
                        hasEvents = false;
                    } else {
                        SQLiteDatabase readable = helper.getDb();
                        String[] selection = { contextId.toString() };
                        // LIMIT 1 stops at the first matching row, so moveToNext() is true exactly
                        // when at least one event exists; the cursor is closed either way.
                        Cursor cursor = readable.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selection);
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marked successful before returning so the endTransaction in the finally
                    // block commits; an exception skips this line and the transaction is rolled
                    // back.
                    db.setTransactionSuccessful();
                    return hasEvents;
                } finally {
                    db.endTransaction();
                }
            default:
                SQLiteEventStore helper2 = (SQLiteEventStore) (EventStore) this.owner.eventStore;
                return (Iterable) helper2.inTransaction(new StoreQuery(4, helper2, this.request));
        }
    }
}
