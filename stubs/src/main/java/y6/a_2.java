// Stand-in for the event transport library's client metrics.
package y6;

import java.util.List;

public class a_2 {
    /** Metrics format version. */
    public static final int e = 1;

    public final Window window;
    public final List<Source> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public a_2(Window window, List<Source> logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    public record Window(long startMs, long endMs) {
    }

    public record Source(String logSource, List<Dropped> dropped) {
    }

    public record Dropped(long count, c_2 reason) {
    }
}
