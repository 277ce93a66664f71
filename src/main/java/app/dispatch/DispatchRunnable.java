/*
 * One Runnable type that carries three untyped argument slots and an integer type code; run()
 * switches on that code to one of many unrelated actions. These include Flutter channel calls and
 * error replies, running a printer task and posting its outcome, and camera, media, emoji,
 * Firebase and Sentry callbacks. The caller picks the code at construction, and the slots must
 * hold exactly the types that case casts them to, or run() throws ClassCastException. Case 3
 * chains into case 4 by posting a new instance with type 4, and case 19 hands off to
 * behaviorDefined. Any other code falls to default, which handles an intent.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline.Period;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetUserIdTask;
import com.google.android.gms.internal.measurement.vb_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.ExecutorShutdownCallback;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.ExoPlayerImpl;

import androidx.camera.core.FocusMeteringAction;
import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.cache.PersistingScopeObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.usbprinter.CallbackRunnable;
import discovery.PrinterDiscoveryHandler;

import io.flutter.plugin.common.MethodChannel.Result;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import printer.connection.PrinterConnection;

import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.EnhancedIntentService;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.MediaPeriodQueueTracker;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.CropRegionHolder;
import androidx.camera.camera2.internal.FocusResultListener;
import androidx.camera.camera2.internal.FocusMeteringTask;
import androidx.camera.camera2.internal.FocusTriggerCallback;
import androidx.camera.camera2.internal.FocusMeteringControl;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;
import androidx.camera.core.impl.CallbackRequest;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.utils.executor.SequentialScheduledExecutor;
import androidx.camera.core.processing.ConfigHost;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import uilist.ItemListView;
import uilist.ListItem;

import androidx.camera.core.processing.ConfigValue;
import androidx.camera.core.processing.ProcessorEngine;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Each instance runs one action chosen by type, with first, second and third holding that action's
 * arguments in the order its case casts them.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(): values 0 through 26 have their own cases, and anything else
     * reaches default.
     */
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores the slots as given; the matching case in run() decides what types they must be.
     */
    public DispatchRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        String s1;
        switch (type) {
            case 0: {
                BluetoothPlugin plugin = (BluetoothPlugin) first;
                String method = (String) second;
                HashMap hashMap = (HashMap) third;
                // The channel is read when the runnable runs; a null channel is logged as a
                // warning naming the method, and nothing is sent.
                MethodChannel methodChannel = plugin.methodChannel;
                if (methodChannel != null) {
                    // A null callback means any reply from the Dart side is ignored.
                    methodChannel.invokeMethod(method, hashMap, null);

                } else {
                    plugin.log(LogLevel.WARNING,
                            "invokeMethodUIThread: tried to call method on closed channel: " + method);
                }
                return;
            }
            case 1: {
                Result  channelResult = (Result) first;
                s1 = (String) second;
                // second becomes the error code, and the throwable's message, possibly null,
                // becomes the error message.
                channelResult.error(s1, ((Throwable) third).getMessage(), null);
                return;
            }
            // Sends the found printer's name and MAC address as a two-entry map under
            // onDiscoveryPrinterFound, with no reply callback.
            case 2:

                ((MethodChannel) ((PrinterDiscoveryHandler) first).channel).invokeMethod("onDiscoveryPrinterFound",
                        MapsKt.mapOf(
                                new kotlin.Pair("deviceName", (String) second),
                                new kotlin.Pair("macAddress", (String) third)
                        ),
                        null
                );
                return;
            case 3: {
                // The task's return value goes to a CallbackRunnable with code 1, and a thrown
                // Throwable goes to a new DispatchRunnable with type 4, which answers the same
                // Result with an error.
                Function0 task = (Function0) first;
                PrinterConnection printerConnection = (PrinterConnection) second;
                // mainHandler is a Lazy, so getValue() creates the Handler on first use.
                kotlin.Lazy handlerLazy = printerConnection.mainHandler;
                Result channelResult2 = (Result) third;
                // The task runs on the current thread; success and failure are both posted to the
                // connection's main handler so the Result is answered there.
                try {
                    Object object = task.invoke();
                    ((Handler) handlerLazy.getValue()).post(new CallbackRunnable(channelResult2, object,
                            1));
                } catch (Throwable th) {
                    ((Handler) handlerLazy.getValue()).post(new DispatchRunnable(channelResult2, th,
                            printerConnection, 4));
                }

                return;
            }
            case 4: {
                Result channelResult1 = (Result) first;
                Throwable  throwable = (Throwable) second;
                PrinterConnection printerConnection2 = (PrinterConnection) third;
                // The error code is the exception's simple class name; for example, an IOException
                // gives the code "IOException".
                String simpleName = throwable.getClass().getSimpleName();
                s1 = throwable.getMessage();
                // A null message is replaced with a text naming the connection's macAddress, so
                // the error always carries a message.
                if (s1 == null) s1 = "Printer " + printerConnection2.macAddress + " operation failed";
                channelResult1.error(simpleName, s1, null);

                return;
            }
            case 5: {
                Throwable th2 = (Throwable) first;
                CallbackRequest request = (CallbackRequest) second;
                List list = (List) third;
                // A non-null throwable takes precedence: onError is called and list is ignored;
                // otherwise onResults receives list as it is.
                if (th2 != null) {
                    request.callback.onError(th2);
                } else {
                    request.callback.onResults(list);
                }

                return;
            }
            case 6: {
                ArrayList  arrayList = (ArrayList) first;
                // Removes observer from the camera-state LiveData of the camera whose id equals
                // second; no matching camera or a null LiveData leaves everything unchanged.
                Observer observer = (Observer) third;
                s1 = (String) second;
                try {
                    Iterator it = arrayList.iterator();
                    Object match = null;
                    // first entry whose id equals the requested one
                    while (true) {
                        if (it.hasNext()) {
                            CameraInfoInternal candidate = (CameraInfoInternal) it.next();
                            if (Intrinsics.areEqual(candidate.getCameraId(), s1)) {
                                match = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    CameraInfoInternal info = (CameraInfoInternal) match;
                    if (match != null) {
                        LiveData liveData = info.getCameraState();
                        if (liveData != null) liveData.removeObserver(observer);
                    }
                    return;

                } catch (IllegalArgumentException unused) {
                    return;
                }
            }
            case 7: {
                // Rebuilds the analytics media-period queue from the builder in second, using
                // third as the reading period.
                ExoPlayerImpl target = (ExoPlayerImpl) first;
                ImmutableList.Builder source = (ImmutableList.Builder) second;
                MediaSource.MediaPeriodId selected = (MediaSource.MediaPeriodId) third;
                DefaultAnalyticsCollector component = target.analyticsCollector;
                ImmutableList items = source.build();
                MediaPeriodQueueTracker tracker = component.mediaPeriodQueueTracker;
                Player owner = component.player;
                // getClass() on a null reference throws NullPointerException, so these calls stop
                // the case before the tracker is changed.
                owner.getClass();
                tracker.getClass();
                // The tracker keeps its own immutable copy of the built list.
                tracker.mediaPeriodQueue = ImmutableList.copyOf(items);
                // With an empty item list, playingMediaPeriod and readingMediaPeriod keep their earlier values.
                if (true ^ items.isEmpty()) {
                    tracker.playingMediaPeriod = (MediaSource.MediaPeriodId) items.get(0);
                    // selected must be non-null whenever the list has items; getClass() enforces
                    // this.
                    selected.getClass();
                    tracker.readingMediaPeriod = selected;
                }
                MediaSource.MediaPeriodId current = (MediaSource.MediaPeriodId) tracker.currentPlayerMediaPeriod;
                // currentPlayerMediaPeriod is built only once; later runs reuse it.
                if (current == null) {
                    tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(owner, (ImmutableList) tracker.mediaPeriodQueue, (MediaSource.MediaPeriodId) tracker.playingMediaPeriod,
                            (Period) tracker.period);
                }
                // Runs on every call, after the queue and periods above are in place, using the
                // player's current timeline.
                tracker.updateMediaPeriodTimelines(((ExoPlayerImpl) owner).getCurrentTimeline());
                return;
            }
            case 8:
                // Slot order differs from the call order: third, the bytes, is passed before
                // second, the string.
                NdkScopeObserver.addAttachment((NdkScopeObserver) first, (byte[]) third, (String) second);
                return;
            case 9:
                PixelCopyStrategy.keepFrame((PixelCopyStrategy) first, (View) second, (List) third);
                return;
            case 10:
                // second is passed last, after the SentryOptions held in third.
                ExecutorsKt.runSafely((Runnable) first, (SentryOptions) third, (String) second);
                return;
            case 11:
                PersistableLinkedList.persist((PersistableLinkedList) first,
                        (ReplayRecording) second, (ReplayCache) third);
                return;
            case 12:
                ((PersistingScopeObserver) first).setTrace((SpanContext) second, (IScope) third);
                return;
            case 13: {
                AudioTrack audioTrack = (AudioTrack) first;
                Handler handler = (Handler) second;
                AudioSink.Listener listener = (AudioSink.Listener) third;
                try {
                    // The return inside try does not skip the finally block, so the notice and the
                    // counter update run whether flush or release succeeds or throws.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The notice is posted only while the handler's looper thread is still alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new io.sentry.android.replay.a_2(6, listener));
                    }
                    // The shared counter changes only under releaseExecutorLock; the release that
                    // brings it to zero shuts the shared executor down and clears it, so with two
                    // pending releases the one finishing second does the shutdown.
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        int remaining = DefaultAudioSink.pendingReleaseCount - 1;
                        DefaultAudioSink.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            ExecutorService executorService = DefaultAudioSink.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                    }
                }
            }
            case 14: {
                ConfigHost dVar = (ConfigHost) first;
                Runnable  runnable2 = (Runnable) second;
                Runnable runnable = (Runnable) third;
                // Exactly one of the two runnables runs: second when v0 is set, otherwise third.
                if (dVar.v0) {
                    runnable2.run();
                } else runnable.run();
                return;
            }
            case 15: {

                ConfigHost dVar2 = (ConfigHost) first;
                ConfigValue config = (ConfigValue) second;
                Map map2 = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) third;
                try {
                    // The completer is set to null only after sink.accept returns; a
                    // RuntimeException completes it exceptionally instead, and other Throwables
                    // are not caught here.
                    dVar2.sink.accept(config);
                    completer.set(null);
                    return;
                } catch (RuntimeException e8) {
                    completer.setException(e8);
                    return;
                }
            }
            case 16:
                ((j7.e_2) first).k((m0.l_2) second, (Map.Entry) third);
                return;
            case 17: {

                ProcessorEngine engine = (ProcessorEngine) first;
                ConfigValue config = (ConfigValue) second;
                Map map = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) third;
                try {
                    // Same steps as case 15, applied to a ProcessorEngine's sink.
                    engine.sink.accept(config);
                    completer.set(null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            }
            case 18: {
                ProcessorEngine engine2 = (ProcessorEngine) first;
                Runnable runnable4 = (Runnable) second;
                Runnable runnable3 = (Runnable) third;
                // r0 decides which runnable runs, and only one of them does.
                if (engine2.r0) {
                    runnable4.run();
                } else runnable3.run();
                return;
            }
            // Starts a focus and metering action; behaviorDefined completes the completer itself
            // on each failure it detects.
            case 19:
                behaviorDefined(
                        (FocusMeteringControl) first,
                        (CallbackToFutureAdapter.Completer) second,
                        (FocusMeteringAction) third
                );

                return;
            case 20: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallback = (CameraCaptureSessionCompat.StateCallbackExecutorWrapper) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                // Forwards onSurfacePrepared to the wrapped callback on whichever thread runs this
                // runnable.
                stateCallback.wrappedCallback.onSurfacePrepared(cameraCaptureSession, surface);
                return;
            }
            case 21: {
                EmojiCompatInitializer.BackgroundDefaultLoader config = (EmojiCompatInitializer.BackgroundDefaultLoader) first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    // A null config means no font provider was found; the RuntimeException thrown
                    // for it is caught below like any other failure.
                    FontRequestEmojiCompatConfig provider = DefaultEmojiCompatConfig.create(config.mContext);
                    if (provider == null) {
                        throw new RuntimeException(
                                "EmojiCompat font provider not available on this device.");
                    }
                    FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) provider.mMetadataLoader;
                    // The executor is set under the loader's lock before load() is called, so it
                    // is already in place when loading starts.
                    synchronized (loader.mLock) {
                        loader.mExecutor = threadPoolExecutor;
                    }
                    // The callback is wrapped together with the executor before being handed to
                    // load().
                    provider.mMetadataLoader.load(new ExecutorShutdownCallback(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th4) {
                    // Any Throwable, including a missing provider, is reported to the callback,
                    // and the executor is then shut down.
                    callback.onFailed(th4);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 22: {
                FlutterFirebaseAnalyticsPlugin analyticsPlugin = (FlutterFirebaseAnalyticsPlugin) first;
                s1 = (String) second;
                TaskCompletionSource task = (TaskCompletionSource) third;
                try {
                    FirebaseAnalytics firebaseAnalytics = analyticsPlugin.analytics;
                    // When analytics is set, the user id in second is applied through a
                    // SetUserIdTask, and the task completes with null.
                    if (firebaseAnalytics != null) {
                        MeasurementClient measurement = firebaseAnalytics.client;
                        measurement.getClass();
                        measurement.runTask(new SetUserIdTask(measurement, s1, 0));
                        task.setResult(null);
                        return;
                    }
                    // Without analytics, this throws UninitializedPropertyAccessException, which
                    // the catch sets on the task; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                } catch (Exception e5) {
                    task.setException(e5);
                    return;
                }
            }
            case 23: {
                uilist.ListOwner owner = (uilist.ListOwner) first;
                s1 = (String) second;
                uilist.ListEntry entry = (uilist.ListEntry) third;
                // Stores second as the state's text before any item update.
                uilist.ListState state = (uilist.ListState) owner.holder.state;
                ItemListView view = state.view;
                state.text = s1;
                ListItem item = entry.item();
                // A non-null item replaces the adapter entry under the entry's key and marks the
                // items as changed; refresh() runs in both cases.
                if (item != null) {
                    uilist.ListAdapter adapter = view.adapter;
                    adapter.items.byKey.put(entry.key(), item);
                    view.itemsChanged = true;
                }
                view.refresh();
                return;
            }
            case 24: {
                androidx.camera.camera2.internal.RequestMonitor monitor = (androidx.camera.camera2.internal.RequestMonitor) first;
                androidx.camera.camera2.internal.RequestListener requestListener = (androidx.camera.camera2.internal.RequestListener) second;
                ListenableFuture listenableFuture = (ListenableFuture) third;
                // Logs completion, then removes the finished future from the monitor's list of
                // request tasks.
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + monitor);
                ((List) monitor.requestTasks).remove(listenableFuture);
                return;
            }
            case 25: {
                FlutterFirebaseCrashlyticsPlugin crashlyticsPlugin = (FlutterFirebaseCrashlyticsPlugin) first;
                TaskCompletionSource task = (TaskCompletionSource) second;
                FirebaseApp gVar = (FirebaseApp) third;
                try {
                    // Starts from an empty map; only an app named "[DEFAULT]" adds
                    // isCrashlyticsCollectionEnabled, so any other app completes the task with an
                    // empty map.
                    dd.f0_2 result = new dd.f0_2(0);
                    // checkNotDeleted throws for a deleted app, and the catch turns that into a
                    // failed task.
                    gVar.checkNotDeleted();
                    if (gVar.name.equals("[DEFAULT]")) {
                        // The flag is read through FirebaseApp.getInstance(), not through the app
                        // held in third.
                        Boolean  a = FlutterFirebaseCrashlyticsPlugin.isCrashlyticsCollectionEnabled(crashlyticsPlugin, FirebaseApp.getInstance());
                        result.put("isCrashlyticsCollectionEnabled", a);
                    }
                    task.setResult(result);
                    return;
                } catch (Exception e6) {
                    task.setException(e6);
                    return;
                }
            }
            case 26: {

                FlutterFirebaseCrashlyticsPlugin crashlyticsPlugin = (FlutterFirebaseCrashlyticsPlugin) first;
                Map arguments = (Map) second;
                TaskCompletionSource task = (TaskCompletionSource) third;
                try {
                    // A missing "enabled" key makes requireNonNull throw, and a non-Boolean value
                    // fails the cast; either way the task fails.
                    Object obj = arguments.get("enabled");
                    Objects.requireNonNull(obj);
                    Boolean enabled = Boolean.valueOf(((Boolean) obj).booleanValue());
                    // After the new setting is applied, the returned map reports the value read
                    // back through the plugin.
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
                    dd.f0_2 result = new dd.f0_2(0);
                    Boolean a9 = FlutterFirebaseCrashlyticsPlugin.isCrashlyticsCollectionEnabled(crashlyticsPlugin, FirebaseApp.getInstance());
                    result.put("isCrashlyticsCollectionEnabled", a9);
                    task.setResult(result);
                    return;
                } catch (Exception e7) {
                    task.setException(e7);
                    return;
                }
            }
            default: {
                // Every type outside 0 to 26 lands here, so its slots must hold a service, an
                // intent and a task.
                EnhancedIntentService gVar3 = (EnhancedIntentService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource task = (TaskCompletionSource) third;
                try {
                    gVar3.handleIntent(intent);
                    return;
                } finally {
                    // The task is completed with null even when handleIntent throws; that exception then
                    // leaves run().
                    task.setResult(null);
                }
            }
        }
    }

    /**
     * Requires an active control; otherwise the completer fails at once. It computes AF, AE and
     * AWB rectangles for the action's points, each capped by the camera's region limit, with a
     * missing limit counting as 0, and fails with IllegalArgumentException when all three lists
     * are empty. Otherwise it cancels the running action and installs the new rectangles. It
     * triggers autofocus when there are AF rectangles, then schedules a 5000 ms timeout and an
     * optional auto-cancel.
     */
    private void behaviorDefined(FocusMeteringControl control, CallbackToFutureAdapter.Completer completer, FocusMeteringAction action) {
        if (!control.isActive) {
            completer.setException(
                    new vb_2(
                            "Camera is not active.",
                            9
                    )
            );
            return;
        }
        // The crop sensor region is the bounding area passed to every rectangle computation.
        Rect rect = ((CropRegionHolder) control.cameraControl.cropHolder.cropRegion).getCropSensorRegion();
        Rational rational ;
        // Without a preview aspect ratio, the crop region's own ratio is used; for example, a 4000
        // by 3000 region gives 4000/3000.
        Rational rational2 = control.previewAspectRatio;
        if (rational2 != null) {
            rational = rational2;
        } else {
            Rect rect2 = ((CropRegionHolder) control.cameraControl.cropHolder.cropRegion).getCropSensorRegion();
            int width = rect2.width();
            int height = rect2.height();
            rational = new Rational(width, height);
        }
        Integer maxAf = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        // A limit of 0 from a missing characteristic is passed on as it is.
        List list = control.getMeteringRectangles((List) action.meteringPointsAf, maxAf == null ? 0 : maxAf.intValue(), rational, rect, 1);
        Integer maxAe = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        List list2 = control.getMeteringRectangles((List) action.meteringPointsAe, maxAe == null ? 0 : maxAe.intValue(), rational, rect, 2);
        Integer maxAwb = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        List list3 = control.getMeteringRectangles((List) action.meteringPointsAwb, maxAwb == null ? 0 : maxAwb.intValue(), rational, rect, 4);
        // One non-empty list is enough to go ahead.
        if (!list.isEmpty() || !list2.isEmpty() || (!list3.isEmpty())) {
            Camera2CameraControlImpl cameraControl = control.cameraControl;
            FocusResultListener previousListener = control.sessionListenerForFocus;
            ((HashSet) cameraControl.sessionCallback.resultListeners).remove(previousListener);
            // A still-running action is failed with a cancellation message and dropped before the
            // new completer takes its place.
            CallbackToFutureAdapter.Completer previous = control.runningActionCompleter;
            if (previous != null) {
                previous.setException(
                        new vb_2(
                                "Cancelled by another startFocusAndMetering()",
                                9
                        )
                );
                control.runningActionCompleter = null;
            }
            ((HashSet) control.cameraControl.sessionCallback.resultListeners).remove(null);
            // A pending auto-cancel from the earlier action is cancelled so it does not fire
            // during the new one.
            Future future = control.autoCancelHandle;
            if (future != null) {
                future.cancel(true);
                control.autoCancelHandle = null;
            }
            control.runningActionCompleter = completer;
            MeteringRectangle[] meteringRectangleArr = FocusMeteringControl.EMPTY_RECTANGLES;
            // FocusMeteringControl.EMPTY_RECTANGLES serves as the toArray template, so empty lists give that array.
            MeteringRectangle[] meteringRectangleArr2 = (MeteringRectangle[]) list.toArray(meteringRectangleArr);
            MeteringRectangle[] meteringRectangleArr3 = (MeteringRectangle[]) list2.toArray(meteringRectangleArr);
            MeteringRectangle[] meteringRectangleArr4 = (MeteringRectangle[]) list3.toArray(meteringRectangleArr);
            SequentialScheduledExecutor executor = control.executor;
            Camera2CameraControlImpl cameraControl2 = control.cameraControl;
            FocusResultListener currentListener = control.sessionListenerForFocus;
            ((HashSet) cameraControl2.sessionCallback.resultListeners).remove(currentListener);
            Future future2 = control.autoCancelHandle;
            if (future2 != null) {
                future2.cancel(true);
                control.autoCancelHandle = null;
            }
            Future future3 = control.autoFocusTimeoutHandle;
            if (future3 != null) {
                future3.cancel(true);
                control.autoFocusTimeoutHandle = null;
            }
            // The rectangles are stored before the session config update below.
            control.afRects = meteringRectangleArr2;
            control.aeRects = meteringRectangleArr3;
            control.awbRects = meteringRectangleArr4;
            long updateId = 0L;
            // With AF rectangles, AF auto mode is entered and marked incomplete and the session
            // config is updated. If the control is still active, a single capture request is sent
            // carrying CONTROL_AF_TRIGGER value 1, the start trigger, with the AE mode the camera
            // supports as a required option.
            if (meteringRectangleArr2.length > 0) {
                control.isInAfAutoMode = true;
                control.isAutoFocusCompleted = false;
                updateId = cameraControl2.updateSessionConfigSynchronous();
                if (control.isActive) {
                    CaptureConfig.Builder builder = new CaptureConfig.Builder();
                    builder.templateType = control.template;
                    builder.useRepeatingSurface = true;
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    options.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER), 1);
                    options.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE), Config.OptionPriority.HIGH_PRIORITY_REQUIRED, Camera2CameraControlImpl.getSupportedAeMode(cameraControl2.cameraCharacteristics, 1));
                    builder.addImplementationOptions(new Camera2ImplConfig(1, OptionsBundle.from(options)));
                    builder.addCameraCaptureCallback(new FocusTriggerCallback());
                    cameraControl2.submitCaptureRequestsInternal(Collections.singletonList(builder.build()));
                }
            } else {
                // Without AF rectangles, autofocus counts as complete and only the session config
                // is updated.
                control.isInAfAutoMode = false;
                control.isAutoFocusCompleted = true;
                updateId = cameraControl2.updateSessionConfigSynchronous();
            }
            // The new listener receives updateId from whichever branch ran, and whether the
            // supported AF mode for 1 equals 1.
            control.currentAfState = 0;
            boolean modeMatches = cameraControl2.getSupportedAfMode(1) == 1;
            FocusResultListener n = new FocusResultListener(control, modeMatches, updateId);
            control.sessionListenerForFocus = n;
            cameraControl2.addCaptureResultListener(n);
            // The incremented counter value goes into both scheduled tasks, so they carry this
            // action's sequence number.
            long sequence = control.focusTimeoutCounter + 1;
            control.focusTimeoutCounter = sequence;
            FocusMeteringTask timeoutTask = new FocusMeteringTask(control, sequence, 0);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The timeout task runs 5000 ms later on the control's executor.
            control.autoFocusTimeoutHandle = executor.schedule(timeoutTask, 5000L, timeUnit);
            long delay = action.autoCancelDurationInMillis;
            // Auto-cancel is scheduled only for a positive duration; zero or a negative value
            // leaves it off.
            if (delay > 0) control.autoCancelHandle = executor.schedule(new FocusMeteringTask(control, sequence, 1), delay, timeUnit);
            return;
        }
        // Reached only when the AF, AE and AWB lists are all empty.
        completer.setException(
                new IllegalArgumentException(
                        "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."
                )
        );
    }


    /**
     * Fixes type 15 for a ConfigHost, a config and a completer.
     */
    public DispatchRunnable(ConfigHost host, ConfigValue config, CallbackToFutureAdapter.Completer completer) {
        this(host, config, completer, 15);
        Map map = Collections.EMPTY_MAP;
    }

    /**
     * Fixes type 17 for a ProcessorEngine, a config and a completer.
     */
    public DispatchRunnable(ProcessorEngine engine, ConfigValue config, CallbackToFutureAdapter.Completer completer) {
        this(engine, config, completer, 17);
        Map map = Collections.EMPTY_MAP;
    }

    /**
     * Parameter order differs from the other four-argument constructor: the String parameter goes
     * into second and the preceding parameter into third, so new DispatchRunnable(a, b, "s", 8)
     * stores "s" as second and b as third.
     */
    public DispatchRunnable(Object first, Object third, String second, int type) {
        this.type = type;
        this.first = first;

        this.second = second;

        this.third = third;
    }
}
