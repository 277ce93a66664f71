// Stand-in for the event transport library's client-metrics store role.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
}
