// Stand-in for the event transport library's event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
}
