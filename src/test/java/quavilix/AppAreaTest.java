/*
 * Robolectric tests that drive the app's native side: the app_data clearData call, runnables that
 * complete a TaskCompletionSource against analytics, messaging and crash-reporting plugins, a
 * measurement broadcast receiver, and continuation and component factories. Each test uses a
 * MainActivity from DartSide.start(), and run executes a runnable synchronously and returns its
 * task's result.
 */
package quavilix;

import static org.junit.Assert.*;

import android.content.Intent;

import app.DartSide;
import app.background.ActionRunnable;
import app.dispatch.DispatchRunnable;
import app.media.fragments.*;

import com.google.firebase.sessions.FirebaseSessionsRegistrar.Component;

import java.io.*;
import java.util.*;

import com.google.android.gms.measurement.internal.*;
import io.flutter.plugin.common.StandardMethodCodec;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppAreaTest {

    private final app.MainActivity activity = DartSide.start();

    /** The task's result; an exception fails. */
    private static Object run(java.util.function.Function<TaskCompletionSource, Runnable> build) {
        TaskCompletionSource task = new TaskCompletionSource();
        build.apply(task).run();
        assertNull(task.getTask().getException());
        return task.getTask().getResult();
    }

    private Object clear(boolean restart) {
        // Blocks on the clearData reply, which the test expects to be ["success", true].
        return DartSide.await(DartSide.call(activity.engine, StandardMethodCodec.INSTANCE, "app_data", "clearData",
                Map.of("restart", restart)));
    }

    @Test
    public void clearDataThenRestart() throws IOException {
        Object[] reply = {null};
        // A failed clear must answer with an error envelope: code DATA_CLEAR_ERROR, the
        // exception's message, and null details.
        new DataClearCallback(null, new io.flutter.plugin.common.MethodChannel.IncomingResult(StandardMethodCodec.INSTANCE, b -> reply[0] = StandardMethodCodec.INSTANCE.decodeMessage(b)),
                false).invoke(false, new IOException("disk"));
        assertEquals(Arrays.asList("DATA_CLEAR_ERROR", "disk", null), reply[0]);
        // commit writes synchronously, so the key exists before clearData runs.
        activity.getSharedPreferences("p", 0).edit().putInt("k", 1).commit();
        activity.openFileOutput("f", 0).close();
        assertEquals(List.of("success", true), clear(false));
        assertFalse(activity.getFileStreamPath("f").exists() || activity.getSharedPreferences("p", 0).contains("k") || activity.isFinishing());
        clear(true);
        // Restarting launches an activity with exactly these flags and finishes the current one.
        assertEquals(0x10008000, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void servicesSdkTasks() {
        var handler = new io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin();
        var plugin = new io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin();
        // The chained assignment gives both plugins one FirebaseAnalytics. The kind-2 call through
        // handler and the kind-22 call through plugin therefore show up in the same client.
        handler.analytics = plugin.analytics = new com.google.firebase.analytics.FirebaseAnalytics(
                new com.google.android.gms.internal.measurement.MeasurementClient());
        run(t -> new ActionRunnable(2, handler, t, false));
        run(t -> new DispatchRunnable(plugin, "u", t, 22));
        assertEquals("false u", plugin.analytics.client.collectionEnabled + " " + plugin.analytics.client.userId);
        var nm = activity.getSystemService(android.app.NotificationManager.class);
        // Kind 3 with true sets the Play services package as the notification delegate and marks
        // the proxy preference as initialised.
        run(t -> new ActionRunnable(3, activity, t, true));
        assertEquals("com.google.android.gms", nm.getNotificationDelegate());
        assertTrue(com.google.firebase.messaging.ProxyNotificationPreferences.getPreference(activity).getBoolean("proxy_notification_initialized", false));
        run(t -> new ActionRunnable(3, activity, t, false));
        org.robolectric.shadows.ShadowBinder.setCallingUid(1);
        // After the false call, and with calling uid 1, another true call leaves no delegate.
        run(t -> new ActionRunnable(3, activity, t, true));
        assertNull(nm.getNotificationDelegate());
        var service = new com.google.firebase.messaging.EnhancedIntentService();
        run(t -> new DispatchRunnable(service, activity.getIntent(), t, 27));
        assertEquals(List.of(activity.getIntent()), service.handled);
        var crash = new io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin();
        var off = Map.of("isCrashlyticsCollectionEnabled", false);
        // Kind 26 answers with the collection state after the enabled argument is applied. Kind 25
        // reports that state for the default app but an empty map for the app named other.
        assertEquals(off, run(t -> new DispatchRunnable(crash, Map.of("enabled", false), t, 26)));
        assertEquals(off, run(t -> new DispatchRunnable(crash, t, com.google.firebase.FirebaseApp.getInstance(), 25)));
        assertEquals(Map.of(), run(t -> new DispatchRunnable(crash, t, new com.google.firebase.FirebaseApp("other"), 25)));
        assertThrows(RuntimeException.class, new app.scheduling.DispatchRunnable(4)::run);
    }

    @Test
    public void analyticsReceiver() {
        var runtime = new MeasurementRuntime(new MeasurementLogger(), new MeasurementScheduler());
        var receiver = new app.webview.ActionReceiver(runtime);
        String m = "com.google.android.gms.measurement.";
        // The receiver gets a null Context, so these actions must not need one.
        receiver.onReceive(null, new Intent(m + "TRIGGERS_AVAILABLE"));
        receiver.onReceive(null, new Intent(m + "BATCHES_AVAILABLE"));
        runtime.config.enabled.add(MeasurementFlags.TRIGGER_NOTIFICATIONS);
        receiver.onReceive(null, new Intent(m + "TRIGGERS_AVAILABLE"));
        // get(1) needs at least two queued tasks after the three broadcasts.
        assertSame(runtime, ((androidx.lifecycle.v_2) runtime.scheduler.queued.get(1)).target);
    }

    @Test
    public void continuationsAndComponents() {
        Object task = com.google.android.gms.tasks.Tasks.forResult(null);
        // Kind 1 returns the callable's result unchanged, here the very task it built.
        assertSame(task, new DispatchAdapter(1, (java.util.concurrent.Callable) () -> task).then(null));
        // Kind 0 runs the runnable, which finishes the activity, and returns a task that is
        // already complete with a null result.
        var ran = (com.google.android.gms.tasks.Task) new DispatchAdapter(0, (Runnable) activity::finish).then(null);
        assertTrue(activity.isFinishing() && ran.isComplete() && ran.getResult() == null);
        com.google.firebase.components.ComponentContainer c = q -> null;
        assertEquals(new Component("sessions-settings", c), new ProviderFactory(19).create(c));
        assertEquals(new Component("sessions", c), new ProviderFactory(0).create(c));
        var publisher = (com.google.firebase.platforminfo.DefaultUserAgentPublisher) new ProviderFactory(3).create(c);
        // Two publishers from separate factory instances share one registry object.
        assertSame(publisher.registry, ((com.google.firebase.platforminfo.DefaultUserAgentPublisher) new ProviderFactory(3).create(c)).registry);
    }
}
