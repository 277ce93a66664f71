// Stand-in for the event transport library's client-metrics builder holder.
package y2;

import java.util.List;

/** Kind 1: the client-metrics builder. */
public class t0_2 {
    /** Time window. */
    public Object b;
    /** Log source metrics. */
    public List c;
    /** Global metrics. */
    public Object d;
    /** App namespace. */
    public String e;

    public t0_2(int kind) {
    }
}
