// Stand-in for the sessions SDK's session event.
package db;

public class o0_2 {
    public enum Type {
        SESSION_START
    }

    /** Event type. */
    public final Type a;

    public o0_2(Type a) {
        this.a = a;
    }
}
