// Stand-in for the event transport library's upload alarm receiver.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    /** Rebuilds the context and attempt from the alarm intent and hands them to the uploader. */
    @Override
    public void onReceive(Context context, Intent intent) {
        String encoded = intent.getStringExtra("extras");
        runtime.TransportContext transportContext = new runtime.TransportContext(intent.getStringExtra("backendName"),
                encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT),
                (transport.Priority) f7.a_2.b(intent.getIntExtra("priority", 0)));
        runtime.TransportRuntime.getInstance().uploader.upload(transportContext, intent.getIntExtra("attemptNumber", 1),
                new app.scheduling.DispatchRunnable(0));
    }
}
