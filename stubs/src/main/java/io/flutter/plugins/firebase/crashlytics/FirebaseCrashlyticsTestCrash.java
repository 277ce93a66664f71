// Stand-in for the crash-collection plugin's test crash.
package io.flutter.plugins.firebase.crashlytics;

public class FirebaseCrashlyticsTestCrash extends RuntimeException {
    public FirebaseCrashlyticsTestCrash() {
        super("Test crash");
    }
}
