// Stand-in for the analytics Flutter plugin.
package analytics;

public class AnalyticsHandler {
    /** Null until initialised. */
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
}
