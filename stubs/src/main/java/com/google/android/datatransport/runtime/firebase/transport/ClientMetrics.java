// Stand-in for the event transport library's client metrics.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public class ClientMetrics {
    /** Metrics format version. */
    public static final int e = 1;

    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /** Kind 1: the client-metrics builder. */
    public static class Builder {
        /** Time window. */
        public Object window;
        /** Log source metrics. */
        public List logSourceMetrics;
        /** Global metrics. */
        public Object globalMetrics;
        /** App namespace. */
        public String appNamespace;

        public Builder(int kind) {
        }
    }
}
