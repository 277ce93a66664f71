// Stand-in for the event transport library's uploader.
package b7;

public class l_2 {
    /** The client-metrics store (a c7.h_2). */
    public final Object i;

    public l_2(Object i) {
        this.i = i;
    }
}
