// Stand-in for the event transport library's upload job service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Base64;

import app.scheduling.ActionRunnable;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public class JobInfoSchedulerService extends JobService {
    public static int x;

    /** Rebuilds the context and attempt from the job extras and hands them to the uploader. */
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        TransportRuntime.getInstance().uploader.upload(
                context(extras.getString("backendName"), extras.getString("extras"), extras.getInt("priority")),
                extras.getInt("attemptNumber"), new ActionRunnable(0, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    /** The transport context of a scheduled upload; extras are Base64. */
    static TransportContext context(String backendName, String extras, int priority) {
        return new TransportContext(backendName, extras == null ? null : Base64.decode(extras, Base64.DEFAULT),
                (Priority) PriorityMapping.valueOf(priority));
    }
}
