// Stand-in for the analytics SDK's logger.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class MeasurementLogger {
    public final Channel warn = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
