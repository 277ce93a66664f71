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

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline.Period;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.vb_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;

import d8.ch;
import d8.zg;

import e0.m1_2;
import e0.q1_2;

import he.t_2;

import androidx.media3.exoplayer.ExoPlayerImpl;

import io.flutter.view.h0_2;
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

import channel.ChannelResult;

import k.y_2;

import od.p_2;

import printer.connection.PrinterConnection;

import q8.b1_2;
import q8.f0_2;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.MediaPeriodQueueTracker;
import r.m_2;
import r.t1_2;
import r.u0_2;
import r.v0_2;
import r.w0_2;
import r.x0_2;

import t1.n_2;

import u2.g0_2;
import u2.r_2;

import y.z_2;

/**
 * Runs one of several small tasks, chosen by type; what first, second and third hold depends on
 * that type, and a mismatched combination fails with ClassCastException in run().
 */
public final class DispatchRunnable implements Runnable {
    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Arguments are stored in slot order: first, second, third, then type.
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
                p_2 methodChannel = plugin.methodChannel;
                // A null channel means the plugin is closed; the call is dropped and only a
                // warning is logged.
                if (methodChannel != null) {
                    methodChannel.a(method, hashMap, null);

                } else {
                    plugin.log(LogLevel.WARNING,
                            "invokeMethodUIThread: tried to call method on closed channel: " + method);
                }
                return;
            }
            case 1: {
                ChannelResult  channelResult = (ChannelResult) first;
                s1 = (String) second;
                // The error code comes from second and the message from the Throwable, which may
                // be null.
                channelResult.error(s1, ((Throwable) third).getMessage(), null);
                return;
            }
            case 2:

                ((p_2) ((PrinterDiscoveryHandler) first).channel).a("onDiscoveryPrinterFound",
                        t_2.f(
                                new ge.e_2("deviceName", (String) second),
                                new ge.e_2("macAddress", (String) third)
                        ),
                        null
                );
                return;
            case 3: {
                se.a_2 task = (se.a_2) first;
                PrinterConnection printerConnection = (PrinterConnection) second;
                ge.i_2 handlerLazy = printerConnection.mainHandler;
                ChannelResult channelResult2 = (ChannelResult) third;
                // The task runs on the current thread; success and failure are both posted to the
                // connection's main handler so the ChannelResult is answered there.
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
                ChannelResult channelResult1 = (ChannelResult) first;
                Throwable  throwable = (Throwable) second;
                PrinterConnection printerConnection2 = (PrinterConnection) third;
                // The error code is the exception's simple class name, for example "IOException".
                String simpleName = throwable.getClass().getSimpleName();
                s1 = throwable.getMessage();
                // Exceptions without a message still give a readable text naming the printer's
                // macAddress.
                if (s1 == null) s1 = y_2.e("Printer ", printerConnection2.macAddress,
                        " operation failed");
                channelResult1.error(simpleName, s1, null);

                return;
            }
            case 5: {
                Throwable th2 = (Throwable) first;
                e0.a_2 request = (e0.a_2) second;
                List list = (List) third;
                // An error wins; the list is delivered only when no Throwable was given.
                if (th2 != null) {
                    request.b.onError(th2);
                } else {
                    request.b.k(list);
                }

                return;
            }
            case 6: {
                ArrayList  arrayList = (ArrayList) first;
                b0_2 observer = (b0_2) third;
                s1 = (String) second;
                try {
                    Iterator it = arrayList.iterator();
                    Object match = null;
                    // first entry whose id equals the requested one
                    while (true) {
                        if (it.hasNext()) {
                            e0.b0_2 candidate = (e0.b0_2) it.next();
                            // The loop stops at the first match, so later entries with the same id
                            // are ignored.
                            if (te.j_2.a(candidate.c(), s1)) {
                                match = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    e0.b0_2 info = (e0.b0_2) match;
                    // If nothing matched or it has no LiveData, the observer is left untouched.
                    if (match != null) {
                        a0_2 liveData = info.h();
                        if (liveData != null) liveData.j(observer);
                    }
                    return;

                } catch (IllegalArgumentException unused) {
                    return;
                }
            }
            case 7: {
                ExoPlayerImpl target = (ExoPlayerImpl) first;
                q8.b0_2 source = (q8.b0_2) second;
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId selected = (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) third;
                androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector component = target.analyticsCollector;
                b1_2 items = source.g();
                MediaPeriodQueueTracker tracker = component.mediaPeriodQueueTracker;
                Player owner = component.player;
                owner.getClass();
                tracker.getClass();
                tracker.mediaPeriodQueue = f0_2.o(items);
                // With an empty item list, playingMediaPeriod and readingMediaPeriod keep their earlier values.
                if (true ^ items.isEmpty()) {
                    tracker.playingMediaPeriod = (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) items.get(0);
                    selected.getClass();
                    tracker.readingMediaPeriod = selected;
                }
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId current = (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) tracker.currentPlayerMediaPeriod;
                // currentPlayerMediaPeriod is built only once; later runs reuse it.
                if (current == null) {
                    tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(owner, (f0_2) tracker.mediaPeriodQueue, (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) tracker.playingMediaPeriod,
                            (Period) tracker.period);
                }
                tracker.updateMediaPeriodTimelines(((ExoPlayerImpl) owner).getCurrentTimeline());
                return;
            }
            case 8:
                // Arguments go to the helper in the order first, third, second.
                NdkScopeObserver.h((NdkScopeObserver) first, (byte[]) third, (String) second);
                return;
            case 9:
                PixelCopyStrategy.e((PixelCopyStrategy) first, (View) second, (List) third);
                return;
            case 10:
                // Again passed as first, third, second.
                ExecutorsKt.a((Runnable) first, (SentryOptions) third, (String) second);
                return;
            case 11:
                PersistableLinkedList.a((PersistableLinkedList) first,
                        (ReplayRecording) second, (ReplayCache) third);
                return;
            case 12:
                ((PersistingScopeObserver) first).setTrace((SpanContext) second, (IScope) third);
                return;
            case 13: {
                AudioTrack audioTrack = (AudioTrack) first;
                Handler handler = (Handler) second;
                androidx.media3.exoplayer.audio.AudioSink.Listener listener = (androidx.media3.exoplayer.audio.AudioSink.Listener) third;
                try {
                    // The finally block runs whether or not flush or release throws.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The listener is notified only while the handler's looper thread is still
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new io.sentry.android.replay.a_2(6, listener));
                    }
                    // Every finished track lowers a shared count under the lock p; the count
                    // reaching exactly zero shuts the shared executor down and clears it so a new
                    // one can be made.
                    synchronized (androidx.media3.exoplayer.audio.DefaultAudioSink.releaseExecutorLock) {
                        int remaining = androidx.media3.exoplayer.audio.DefaultAudioSink.pendingReleaseCount - 1;
                        androidx.media3.exoplayer.audio.DefaultAudioSink.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            ExecutorService executorService = androidx.media3.exoplayer.audio.DefaultAudioSink.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            androidx.media3.exoplayer.audio.DefaultAudioSink.releaseExecutor = null;
                        }
                    }
                }
            }
            case 14: {
                m0.d dVar = (m0.d) first;
                Runnable  runnable2 = (Runnable) second;
                Runnable runnable = (Runnable) third;
                // Exactly one of the two runnables runs, picked by the v0 flag.
                if (dVar.v0) {
                    runnable2.run();
                } else runnable.run();
                return;
            }
            case 15: {

                m0.d dVar2 = (m0.d) first;
                z_2 config = (z_2) second;
                Map map2 = Collections.EMPTY_MAP;
                v0.h_2 completer = (v0.h_2) third;
                // Only RuntimeException fails the completer; Errors propagate out of run().
                try {
                    dVar2.x.e(config);
                    completer.a(null);
                    return;
                } catch (RuntimeException e8) {
                    completer.b(e8);
                    return;
                }
            }
            case 16:
                ((j7.e_2) first).k((m0.l_2) second, (Map.Entry) third);
                return;
            case 17: {

                n0.e_2 engine = (n0.e_2) first;
                z_2 config = (z_2) second;
                Map map = Collections.EMPTY_MAP;
                v0.h_2 completer = (v0.h_2) third;
                try {
                    engine.x.e(config);
                    completer.a(null);
                    return;
                } catch (RuntimeException e) {
                    completer.b(e);
                    return;
                }
            }
            case 18: {
                n0.e_2 engine2 = (n0.e_2) first;
                Runnable runnable4 = (Runnable) second;
                Runnable runnable3 = (Runnable) third;
                // Exactly one runnable runs, picked by the r0 flag.
                if (engine2.r0) {
                    runnable4.run();
                } else runnable3.run();
                return;
            }
            case 19:
                behaviorDefined(
                        (x0_2) first,
                        (v0.h_2) second,
                        (h0_2) third
                );

                return;
            case 20: {
                s.f_2 stateCallback = (s.f_2) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                stateCallback.a.onSurfacePrepared(cameraCaptureSession, surface);
                return;
            }
            case 21: {
                r2.h_2 config = (r2.h_2) first;
                ch callback = (ch) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    // A missing provider is thrown inside the try so the callback is told and the
                    // executor shut down.
                    n_2 provider = zg.a(config.x);
                    if (provider == null) {
                        throw new RuntimeException(
                                "EmojiCompat font provider not available on this device.");
                    }
                    t1.m_2 loader = (t1.m_2) provider.a;
                    // The executor is handed to the loader under its lock before loading starts;
                    // on this path it is not shut down here.
                    synchronized (loader.Y) {
                        loader.r0 = threadPoolExecutor;
                    }
                    provider.a.a(new t1.k_2(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th4) {
                    callback.a(th4);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
            case 22: {
                td.j_2 analyticsPlugin = (td.j_2) first;
                s1 = (String) second;
                n8.i_2 task = (n8.i_2) third;
                try {
                    // Any Exception fails the task instead of escaping run().
                    FirebaseAnalytics firebaseAnalytics = analyticsPlugin.x;
                    if (firebaseAnalytics != null) {
                        a8_2 measurement = firebaseAnalytics.a;
                        measurement.getClass();
                        measurement.a(new m7_2(measurement, s1, 0));
                        task.b(null);
                        return;
                    }
                    te.j_2.h("analytics");
                    throw null;
                } catch (Exception e5) {
                    task.a(e5);
                    return;
                }
            }
            case 23: {
                u2.f_2 owner = (u2.f_2) first;
                s1 = (String) second;
                u2.e_2 entry = (u2.e_2) third;
                u2.p_2 state = (u2.p_2) owner.X.y;
                r_2 view = state.d;
                // The string is stored on the state before the view refreshes.
                state.c = s1;
                g0_2 item = entry.m();
                // The item is registered only when present, but the view refreshes either way.
                if (item != null) {
                    u2.m_2 adapter = view.Y;
                    adapter.u0.X.put(entry.d(), item);
                    view.H0 = true;
                }
                view.o();
                return;
            }
            case 24: {
                b2.o monitor = (b2.o) first;
                r.k_2 requestListener = (r.k_2) second;
                ListenableFuture listenableFuture = (ListenableFuture) third;
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + monitor);
                ((List) monitor.b).remove(listenableFuture);
                return;
            }
            case 25: {
                vd.c_2 crashlyticsPlugin = (vd.c_2) first;
                n8.i_2 task = (n8.i_2) second;
                o9.g gVar = (o9.g) third;
                try {
                    dd.f0_2 result = new dd.f0_2(0);
                    gVar.a();
                    // The collection flag is reported only for the app named "[DEFAULT]"; other
                    // apps get an empty result.
                    if (gVar.b.equals("[DEFAULT]")) {
                        Boolean  a = vd.c_2.a(crashlyticsPlugin, o9.g.e());
                        result.put("isCrashlyticsCollectionEnabled", a);
                    }
                    task.b(result);
                    return;
                } catch (Exception e6) {
                    task.a(e6);
                    return;
                }
            }
            case 26: {

                vd.c_2 crashlyticsPlugin = (vd.c_2) first;
                Map arguments = (Map) second;
                n8.i_2 task = (n8.i_2) third;
                try {
                    // A missing "enabled" fails the task through requireNonNull, and a non-Boolean
                    // through ClassCastException; both are caught below.
                    Object obj = arguments.get("enabled");
                    Objects.requireNonNull(obj);
                    Boolean enabled = Boolean.valueOf(((Boolean) obj).booleanValue());
                    v9.b_2.a().b(enabled);
                    dd.f0_2 result = new dd.f0_2(0);
                    Boolean a9 = vd.c_2.a(crashlyticsPlugin, o9.g.e());
                    result.put("isCrashlyticsCollectionEnabled", a9);
                    task.b(result);
                    return;
                } catch (Exception e7) {
                    task.a(e7);
                    return;
                }
            }
            // Any type not listed above, including 27 or more, lands here.
            default: {
                za.g gVar3 = (za.g) first;
                Intent intent = (Intent) second;
                n8.i_2 task = (n8.i_2) third;
                try {
                    gVar3.b(intent);
                    return;
                } finally {
                    // The task is completed with null even when b throws; that exception then
                    // leaves run().
                    task.b(null);
                }
            }
        }
    }

    /**
     * Starts focus and metering for the action's AF, AE and AWB points and settles completer
     * exactly once: an error now, or later through the listener and scheduled tasks.
     */
    private void behaviorDefined(x0_2 control, v0.h_2 completer, h0_2 action) {
        // An inactive camera fails at once with code 9.
        if (!control.d) {
            completer.b(
                    new vb_2(
                            "Camera is not active.",
                            9
                    )
            );
            return;
        }
        Rect rect = ((t1_2) control.a.i.f).m();
        Rational rational ;
        Rational rational2 = control.e;
        // Without a set ratio, the crop rect gives one, e.g. 4000x3000 becomes 4/3.
        if (rational2 != null) {
            rational = rational2;
        } else {
            Rect rect2 = ((t1_2) control.a.i.f).m();
            int width = rect2.width();
            int height = rect2.height();
            rational = new Rational(width, height);
        }
        // A missing region limit counts as 0; the last argument is 1, 2 or 4 for AF, AE or AWB.
        Integer maxAf = (Integer) control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        List list = control.b((List) action.b, maxAf == null ? 0 : maxAf.intValue(), rational, rect, 1);
        Integer maxAe = (Integer) control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        List list2 = control.b((List) action.c, maxAe == null ? 0 : maxAe.intValue(), rational, rect, 2);
        Integer maxAwb = (Integer) control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        List list3 = control.b((List) action.d, maxAwb == null ? 0 : maxAwb.intValue(), rational, rect, 4);
        // If all three lists are empty, the call fails with IllegalArgumentException and no state
        // changes.
        if (!list.isEmpty() || !list2.isEmpty() || (!list3.isEmpty())) {
            m_2 cameraControl = control.a;
            u0_2 previousListener = control.n;
            ((HashSet) cameraControl.b.b).remove(previousListener);
            // Only one request is pending at a time; the older completer is failed before this one
            // takes its place.
            v0.h_2 previous = control.r;
            if (previous != null) {
                previous.b(
                        new vb_2(
                                "Cancelled by another startFocusAndMetering()",
                                9
                        )
                );
                control.r = null;
            }
            ((HashSet) control.a.b.b).remove(null);
            Future future = control.i;
            if (future != null) {
                future.cancel(true);
                control.i = null;
            }
            control.r = completer;
            MeteringRectangle[] meteringRectangleArr = x0_2.t;
            // x0_2.t serves as the toArray template, so empty lists give that array.
            MeteringRectangle[] meteringRectangleArr2 = (MeteringRectangle[]) list.toArray(meteringRectangleArr);
            MeteringRectangle[] meteringRectangleArr3 = (MeteringRectangle[]) list2.toArray(meteringRectangleArr);
            MeteringRectangle[] meteringRectangleArr4 = (MeteringRectangle[]) list3.toArray(meteringRectangleArr);
            g0.c_2 executor = control.c;
            m_2 cameraControl2 = control.a;
            u0_2 currentListener = control.n;
            ((HashSet) cameraControl2.b.b).remove(currentListener);
            Future future2 = control.i;
            if (future2 != null) {
                future2.cancel(true);
                control.i = null;
            }
            Future future3 = control.j;
            if (future3 != null) {
                future3.cancel(true);
                control.j = null;
            }
            control.o = meteringRectangleArr2;
            control.p = meteringRectangleArr3;
            control.q_3 = meteringRectangleArr4;
            long updateId = 0L;
            // A focus trigger is sent only when there are AF regions and the camera is still
            // active.
            if (meteringRectangleArr2.length > 0) {
                control.g = true;
                control.l = false;
                updateId = cameraControl2.x();
                if (control.d) {
                    e0.q0_2 builder = new e0.q0_2();
                    builder.x = control.m;
                    builder.y = true;
                    m1_2 options = m1_2.j();
                    // Value 1 is CONTROL_AF_TRIGGER_START.
                    options.o(q.b_2.N(CaptureRequest.CONTROL_AF_TRIGGER), 1);
                    options.m(q.b_2.N(CaptureRequest.CONTROL_AE_MODE), e0.s0_2.HIGH_PRIORITY_REQUIRED, m_2.p(cameraControl2.e, 1));
                    builder.e(new q.b_2(1, q1_2.a(options)));
                    builder.b(new w0_2());
                    cameraControl2.w(Collections.singletonList(builder.g()));
                }
            } else {
                control.g = false;
                control.l = true;
                updateId = cameraControl2.x();
            }
            control.h = 0;
            boolean modeMatches = cameraControl2.q(1) == 1;
            u0_2 n = new u0_2(control, modeMatches, updateId);
            control.n = n;
            cameraControl2.l(n);
            // Each call gets a new sequence number, passed to both scheduled tasks.
            long sequence = control.k + 1;
            control.k = sequence;
            v0_2 timeoutTask = new v0_2(control, sequence, 0);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // A 5000 ms timeout task is always scheduled.
            control.j = executor.schedule(timeoutTask, 5000L, timeUnit);
            long delay = action.a;
            // A second task is scheduled only for a positive delay.
            if (delay > 0) control.i = executor.schedule(new v0_2(control, sequence, 1), delay, timeUnit);
            return;
        }
        completer.b(
                new IllegalArgumentException(
                        "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."
                )
        );
    }


    /**
     * Fixes type 15: apply config to host and settle completer.
     */
    public DispatchRunnable(m0.d host, z_2 config, v0.h_2 completer) {
        this(host, config, completer, 15);
        Map map = Collections.EMPTY_MAP;
    }

    /**
     * Fixes type 17: the same config-and-complete step for an engine.
     */
    public DispatchRunnable(n0.e_2 engine, z_2 config, v0.h_2 completer) {
        this(engine, config, completer, 17);
        Map map = Collections.EMPTY_MAP;
    }

    /**
     * Takes third before second, so callers pass the String last among the objects; the fields
     * still end up as first, second, third.
     */
    public DispatchRunnable(Object first, Object third, String second, int type) {
        this.type = type;
        this.first = first;

        this.second = second;

        this.third = third;
    }
}
