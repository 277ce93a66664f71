// Stand-in for the crash reporter of the default app.
package com.google.firebase.crashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {
    /** Collection flag per app name; unset means enabled. */
    public static final Map<String, Boolean> FLAGS = new ConcurrentHashMap<>();
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Stores the collection flag of the default app; null resets it. */
    public void setCrashlyticsCollectionEnabled(Boolean enabled) {
        if (enabled == null) {
            FLAGS.remove("[DEFAULT]");
        } else {
            FLAGS.put("[DEFAULT]", enabled);
        }
    }
}
