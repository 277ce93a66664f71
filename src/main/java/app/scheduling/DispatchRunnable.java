/*
 * Runs one of a few fixed global actions picked by kind: initializing a receiver class, recording
 * the main thread for Sentry, loading Sentry's native libraries, or nothing for kind 3.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;
import io.sentry.android.core.internal.util.AndroidThreadChecker;
import io.sentry.android.ndk.SentryNdk;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    private void noop() {
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // Reading the static field makes sure the receiver class is initialized.
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 1:
                AndroidThreadChecker.setMainThread();
                break;
            case 2:
                SentryNdk.loadNativeLibraries();
                break;
            case 3:
                break;
            // Any kind other than 0 to 3 throws FirebaseCrashlyticsTestCrash, which propagates out
            // of run().
            default:
                throw new FirebaseCrashlyticsTestCrash();
        }
    }
}
