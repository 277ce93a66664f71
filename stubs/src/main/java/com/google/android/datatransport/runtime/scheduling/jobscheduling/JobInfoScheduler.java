// Stand-in for the event transport library's work scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import app.scheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.TransportContext;

/** The bc.b_2 scheduler under its readable name. */
public class JobInfoScheduler extends bc.b_2 {
    public JobInfoScheduler(Context context, SchedulerConfig config) {
        super(context, config);
    }

    public void schedule(TransportContext context, int attempt, boolean force) {
        B(context, attempt, force);
    }
}
