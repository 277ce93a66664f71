// Stand-in for the event transport library's drop reason; the ordinal is log_event_dropped.reason.
package y6;

public enum c_2 {
    REASON_UNKNOWN, MESSAGE_TOO_OLD
}
