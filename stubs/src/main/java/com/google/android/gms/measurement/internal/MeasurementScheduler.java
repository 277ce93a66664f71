// Stand-in for the analytics SDK's worker scheduler.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

/** Queues tasks in order; the worker is outside code. */
public class MeasurementScheduler {
    public final List<Runnable> queued = new ArrayList<>();

    public synchronized void post(Runnable task) {
        queued.add(task);
    }
}
