// Stand-in for the event transport library's drop reason.
package y6;

public enum c_2 {
    REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1);

    /** Value of log_event_dropped.reason. */
    public final int code;

    c_2(int code) {
        this.code = code;
    }
}
