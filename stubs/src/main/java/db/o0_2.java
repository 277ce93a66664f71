// Stand-in for the sessions SDK's session event.
package db;

public class o0_2 {
    public enum Type {
        EVENT_TYPE_UNKNOWN, SESSION_START
    }

    /** Event type. */
    public final Type a;
    public final String sessionId;

    public o0_2(Type a, String sessionId) {
        this.a = a;
        this.sessionId = sessionId;
    }
}
