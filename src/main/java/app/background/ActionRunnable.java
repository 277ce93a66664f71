/*
 * Holds one of several deferred actions, chosen by kind, to run on whatever thread or executor
 * receives this Runnable. Kind 0 relaunches an activity from a stored intent and then ends the
 * process or the task stack. Kind 1 forwards a result and flag to a restart handler, and kind 2
 * toggles analytics collection and reports the outcome through a task completer. Any other kind
 * sets up or clears the notification proxy delegate. Each branch reads payload, target and flag
 * differently, so the constructor's objects must match the kind or run fails with a cast error.
 */
package app.background;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetCollectionEnabledTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.messaging.ProxyNotificationPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugin.common.MethodChannel.Result;

import quavilix.RestartHandler;

import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;

import com.google.firebase.messaging.NotificationDelegates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final Object target;

    /**
     * Fixes kind to 0, the restart branch; the intent is read from the reference only when run
     * executes, so it may still be set after construction.
     */
    public ActionRunnable(Ref.ObjectRef pendingRestart, Activity activity, boolean shouldExit) {
        this.kind = 0;
        this.payload = pendingRestart;
        this.target = activity;
        this.flag = shouldExit;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Ref.ObjectRef pendingRestart = (Ref.ObjectRef) this.payload;
                Activity activity = (Activity) this.target;
                try {
                    ((Intent) pendingRestart.element).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity((Intent) pendingRestart.element);
                    // With the flag set, the whole process exits with status 0 right after the
                    // launch; otherwise only this activity's affinity stack is finished and the
                    // process lives on.
                    if (this.flag) {
                        Runtime.getRuntime().exit(0);
                    } else {
                        activity.finishAffinity();
                    }
                } catch (Exception e) {
                    // Failures are logged and swallowed, so a failed restart leaves the current
                    // activity running.
                    Log.e("RestartPlugin", "Restart failed: " + e.getMessage(), e);
                }
                return;
            case 1:
                ((RestartHandler) this.payload).handle((Result) this.target, this.flag);
                return;
            case 2:
                FlutterFirebaseAnalyticsPlugin progressHolder = (FlutterFirebaseAnalyticsPlugin) this.payload;
                boolean newState = this.flag;
                TaskCompletionSource completer = (TaskCompletionSource) this.target;
                try {
                    FirebaseAnalytics firebaseAnalytics = progressHolder.analytics;
                    // When analytics was never assigned, the Kotlin intrinsic throws and the catch
                    // below turns that into a failed task instead of an exception on this thread;
                    // the throw null after it is never reached.
                    if (firebaseAnalytics != null) {
                        MeasurementClient measurement = firebaseAnalytics.client;
                        measurement.getClass();
                        measurement.runTask(new SetCollectionEnabledTask(measurement, Boolean.valueOf(newState)));
                        completer.setResult(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                } catch (Exception e2) {
                    completer.setException(e2);
                }
                return;
            default:
                Context context = (Context) this.payload;
                TaskCompletionSource completer2 = (TaskCompletionSource) this.target;
                try {
                    // Proceeds only when the binder caller's uid matches this app's uid; on a
                    // mismatch it just logs, and the finally block still completes the task.
                    boolean foregroundAttribution = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (!foregroundAttribution) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        SharedPreferences.Editor editor = ProxyNotificationPreferences.getPreference(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager nm = context.getSystemService(NotificationManager.class);
                        boolean addCallingPackage = this.flag;
                        if (addCallingPackage) {
                            NotificationDelegates.setProxyDelegate(nm);
                        } else if ("com.google.android.gms".equals(nm.getNotificationDelegate())) {
                            NotificationDelegates.clearProxyDelegate(nm);
                        }
                    }
                } finally {
                    // Runs on every path, including a thrown exception, so waiters on the task
                    // always see it complete; trySetResult does nothing if the task was already
                    // completed.
                    completer2.trySetResult(null);
                }
        }
    }

    public ActionRunnable(int kind, Object payload, Object target, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.target = target;
    }
}
