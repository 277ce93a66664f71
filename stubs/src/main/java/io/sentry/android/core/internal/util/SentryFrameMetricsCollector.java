// Stand-in for the crash reporter's frame-metrics collector.
package io.sentry.android.core.internal.util;

import io.sentry.ILogger;

public class SentryFrameMetricsCollector {
    public volatile ILogger logger;

    // Main-thread init step: the collector keeps the logger it reports through.
    public static void setLogger(SentryFrameMetricsCollector collector, ILogger logger) {
        collector.logger = logger;
    }
}
