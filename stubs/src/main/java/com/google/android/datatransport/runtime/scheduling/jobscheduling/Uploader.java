// Stand-in for the event transport library's uploader.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    /** The client-metrics store (a SQLiteEventStore). */
    public final Object clientHealthMetricsStore;

    public Uploader(Object clientHealthMetricsStore) {
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
