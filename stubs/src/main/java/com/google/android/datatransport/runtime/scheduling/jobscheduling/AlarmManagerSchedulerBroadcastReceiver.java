// Stand-in for the event transport library's upload alarm receiver.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.scheduling.DispatchRunnable;

import com.google.android.datatransport.runtime.TransportRuntime;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    /** Rebuilds the context and attempt from the alarm intent and hands them to the uploader. */
    @Override
    public void onReceive(Context context, Intent intent) {
        TransportRuntime.getInstance().uploader.upload(
                JobInfoSchedulerService.context(intent.getStringExtra("backendName"), intent.getStringExtra("extras"),
                        intent.getIntExtra("priority", 0)),
                intent.getIntExtra("attemptNumber", 1), new DispatchRunnable(0));
    }
}
