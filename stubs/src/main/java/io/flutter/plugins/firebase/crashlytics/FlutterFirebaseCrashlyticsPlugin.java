// Stand-in for the crash-collection Flutter plugin.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterFirebaseCrashlyticsPlugin {
    /** The stored collection flag of the app (see FirebaseCrashlytics). */
    public static Boolean isCrashlyticsCollectionEnabled(FlutterFirebaseCrashlyticsPlugin plugin, com.google.firebase.FirebaseApp app) {
        return com.google.firebase.crashlytics.FirebaseCrashlytics.FLAGS.getOrDefault(app.name, Boolean.TRUE);
    }
}
