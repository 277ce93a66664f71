// Stand-in for the event transport library's dropped-event count; the reason's ordinal is log_event_dropped.reason.
package com.google.android.datatransport.runtime.firebase.transport;

public record LogEventDropped(long count, Reason reason) {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD
    }
}
