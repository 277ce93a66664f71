// Stand-in for the event transport library's priority codes.
package f7;

public final class a_2 {
    private a_2() {
    }

    /** The priority of an int code; an unknown code throws ArrayIndexOutOfBoundsException. */
    public static Object b(int code) {
        return transport.Priority.values()[code];
    }
}
