// Stand-in for the analytics Flutter plugin.
package io.flutter.plugins.firebase.analytics;

public class FlutterFirebaseAnalyticsPlugin {
    /** Null until initialised. */
    public com.google.firebase.analytics.FirebaseAnalytics analytics;
}
