// Stand-in for the analytics SDK's entry point.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.MeasurementClient;

public class FirebaseAnalytics {
    public final MeasurementClient client;

    public FirebaseAnalytics(MeasurementClient client) {
        this.client = client;
    }
}
