// Stand-in for the event transport library's client-metrics time window.
package com.google.android.datatransport.runtime.firebase.transport;

public record TimeWindow(long startMs, long endMs) {
}
