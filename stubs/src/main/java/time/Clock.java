// Stand-in for the event transport library's clock.
package time;

public interface Clock {
    long getTime();

    /** The event store's name for getTime. */
    default long d() {
        return getTime();
    }
}
