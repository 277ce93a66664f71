/*
 * Routes broadcast intents to one of several handlers chosen by the kind given at construction,
 * with target holding the object each handler acts on. Kind 0 closes a web view activity, 1
 * releases a latch, and 2 defers work to an executor. Kind 3 dispatches measurement batch and
 * trigger notices to a scheduler, and 4 forwards audio capability changes. Any other kind tears
 * down Bluetooth printer discovery when the adapter reports a given state. The target must be of
 * the type its kind casts to.
 */
package app.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import printer.connection.MainThreadRunnable;
import androidx.lifecycle.v_2;
import androidx.media3.common.util.NetworkTypeObserver;

import com.google.android.gms.internal.measurement.FlagInitializer;

import io.flutter.plugins.urllauncher.WebViewActivity;

import com.google.android.gms.measurement.internal.MeasurementFlags;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.android.gms.measurement.internal.MeasurementRuntime;
import com.google.android.gms.measurement.internal.MeasurementScheduler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import app.scheduling.ActionRunnable;
import com.zebra.sdk.printer.discovery.BluetoothWatcher;
import com.zebra.sdk.printer.discovery.BluetoothReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class ActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if ("close action".equals(intent.getAction())) {
                    ((WebViewActivity) this.target).finish();
                }
                return;
            case 1:
                // Both parameters are checked before the count drops, so a null context or intent
                // throws and leaves the latch untouched; each delivered broadcast lowers the count
                // by one.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((CountDownLatch) this.target).countDown();
                return;
            case 2:
                ((NetworkTypeObserver) this.target).executor.execute(new ActionRunnable(10, this, context));
                return;
            case 3: {
                MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.target;
                // A null intent or a null action is logged as a warning and otherwise ignored.
                if (intent == null) {
                    MeasurementLogger logger = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.warn.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger logger = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.warn.log("App receiver called with null action");
                    return;
                }
                int hashCode = action.hashCode();
                // The action's hash code is compared first and equals then confirms the exact
                // string; a matching hash with a different string, or any other hash, falls
                // through to the unknown-action warning below.
                if (hashCode != -1928239649) {
                    if (hashCode == 1279883384
                            && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        MeasurementLogger logger = measurementRuntime.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.verbose.log("[sgtm] App Receiver notified batches are available");
                        MeasurementScheduler scheduler = measurementRuntime.scheduler;
                        MeasurementRuntime.checkInitialized(scheduler);
                        scheduler.post(new v_2(16, (Object) this));
                        return;
                    }
                } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    // Flags are initialized before the config is queried; when trigger
                    // notifications are disabled, the broadcast is dropped without any log.
                    FlagInitializer.initialize();
                    if (!measurementRuntime.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                        return;
                    }
                    MeasurementLogger logger = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.verbose.log("App receiver notified triggers are available");
                    MeasurementScheduler scheduler = measurementRuntime.scheduler;
                    MeasurementRuntime.checkInitialized(scheduler);
                    scheduler.post(new v_2(17, measurementRuntime));
                    return;
                }
                MeasurementLogger logger = measurementRuntime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.warn.log("App receiver called with unknown action");
                return;
            }
            case 4:
                // The sticky intent delivered at registration is skipped, so only capability
                // changes after registering reach the monitor.
                if (!isInitialStickyBroadcast()) {
                    AudioCapabilitiesReceiver monitor = (AudioCapabilitiesReceiver) this.target;
                    monitor.onNewAudioCapabilities(AudioCapabilities.getCapabilities(context, intent, monitor.audioAttributes, monitor.routedDevice));
                }
                return;
            default:
                BluetoothWatcher watcher = (BluetoothWatcher) this.target;
                // Only a state-changed broadcast whose state extra equals 10 triggers teardown;
                // other states and actions are ignored.
                if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction()) && intent.getExtras().getInt("android.bluetooth.adapter.extra.STATE") == 10) {
                    discovery.PrinterDiscoveryHandler controller = (discovery.PrinterDiscoveryHandler) watcher.controller;
                    ((AtomicBoolean) controller.started).set(false);
                    ((Handler) ((kotlin.Lazy) controller.lazyHandler).getValue()).post(new MainThreadRunnable(7, (Object) controller));
                    BluetoothReceiver receiver = (BluetoothReceiver) watcher.receiver;
                    // Each stored receiver is unregistered only when present, so a watcher that
                    // never registered one skips it.
                    if (receiver != null) {
                        context.unregisterReceiver(receiver);
                    }
                    ActionReceiver actionReceiver = (ActionReceiver) watcher.adapterStateReceiver;
                    if (actionReceiver != null) {
                        context.unregisterReceiver(actionReceiver);
                    }
                }
        }
    }

    /**
     * Shortcut for the measurement receiver, equivalent to kind 3 with the runtime as target.
     */
    public ActionReceiver(MeasurementRuntime measurementRuntime) {
        this.kind = 3;
        this.target = measurementRuntime;
    }
}
