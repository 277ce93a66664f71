// Stand-in for the analytics Flutter plugin.
package td;

public class j_2 {
    /** Null until initialised. */
    public com.google.firebase.analytics.FirebaseAnalytics x;
}
