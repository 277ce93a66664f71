// Stand-in for the event transport library's start-up work initialiser.
package za;

public class u_2 {
    /** The event store. */
    public final Object X;
    /** The work scheduler (bc.b_2). */
    public final Object Y;

    public u_2(Object X, Object Y) {
        this.X = X;
        this.Y = Y;
    }
}
