// Stand-in for the analytics SDK's entry point.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.a8_2;

public class FirebaseAnalytics {
    public final a8_2 a;

    public FirebaseAnalytics(a8_2 a) {
        this.a = a;
    }
}
