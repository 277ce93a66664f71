// Stand-in for the event transport library's start-up work initialiser.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    /** The event store. */
    public final Object store;
    /** The work scheduler (bc.b_2). */
    public final Object scheduler;

    public WorkInitializer(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
