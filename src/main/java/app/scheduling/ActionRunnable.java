/*
 * Packs many unrelated one-shot actions into a single Runnable. The kind fixed at construction
 * selects a branch of run(), which casts target and arg to the types that branch needs, so a
 * caller must pair each kind with matching objects or run() throws ClassCastException. The
 * branches cover job completion, camera and surface bookkeeping, network-type detection, wake-lock
 * release, media player listener and analytics updates, task-queue handoff, LiveData source
 * registration, latch-released upload and replay work, and Sentry helper calls. Some branches
 * create further work: kind 11 starts a thread that runs kind 12, and kind 9 registers an
 * ActionReceiver built around the observer. All three fields are final, so a given instance
 * performs the same action each time it runs.
 */
package app.scheduling;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.bridge2.PlatformBridge;
import app.webview.ActionReceiver;

import androidx.camera.core.Camera;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionOwner;
import androidx.camera.core.impl.SessionRequest;

import io.flutter.plugin.common.MethodChannel;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.FlushTask;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.protocol.User;

import androidx.camera.core.Logger;
import androidx.lifecycle.ObserverAdapter;
import androidx.lifecycle.SourceCallback;
import androidx.media3.common.DeviceInfo;

import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.DisplayInfoCallback;
import androidx.media3.common.util.HandlerWrapper;

import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.common.util.StateTransform;
import androidx.media3.exoplayer.TracksChangedEvent;

import androidx.media3.exoplayer.WakeLockManager;

import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.TransportRuntime;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.StateHolder;
import androidx.media3.common.util.StateUpdate;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.PlayerUpdate;
import androidx.media3.exoplayer.WakeLockController;
import androidx.media3.exoplayer.analytics.AnalyticsEvent;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run(); values 0 to 28 each have their own case, and any other value
     * falls to the default, which deletes a buffer file.
     */
    public final int kind;
    /**
     * First operand of the action; its runtime type depends on kind, and each branch casts it
     * without checking.
     */
    public final Object target;
    public final Object arg;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Moves a task from the session's pending set into its running set and processes it, then
     * processes again every task that was already running. All steps happen while holding the
     * session's monitor, so other code synchronizing on the session never sees the sets
     * half-updated.
     */
    private void requeueSession() {
        queue.TaskQueue session = (queue.TaskQueue) this.target;
        queue.Task event = (queue.Task) this.arg;
        synchronized (session) {
            // The snapshot is taken before the event is added, so the loop at the end covers only
            // tasks that were running before this call, not the event itself unless it was already
            // there.
            HashSet<queue.Task> queued = new HashSet<queue.Task>(session.running);
            session.pending.remove((Object) event);
            session.running.add((queue.Task) event);
            queue.TaskHandle last = event.handle;
            // A task without a handle, or a handle without a holder, counts as not blocking.
            Ref.ObjectRef request = last == null ? null : last.holder;
            boolean blocking = request != null && ((queue.TaskState) request.element).isBlocking();
            if (!blocking) {
                Integer lastId;
                queue.TaskHandle last2 = event.handle;
                if (last2 != null) {
                    lastId = last2.id();
                } else {
                    lastId = null;
                }
                // Only a non-blocking task whose handle has an id is dropped from tasksById; a
                // blocking task keeps its entry.
                if (lastId != null) {
                    HashMap futures = (HashMap) session.tasksById;
                    queue.TaskHandle last3 = event.handle;
                    Integer lastId2 = null;
                    if (last3 != null) {
                        lastId2 = last3.id();
                    }
                    futures.remove((Object) lastId2);
                }
            }
            // The new task is processed first, then each previously running task in the HashSet's
            // iteration order, which is unspecified.
            session.process(event);
            for (queue.Task queuedEvent : queued)
                session.process(queuedEvent);
        }
    }

    /**
     * Runs the single action chosen by kind; each branch ends the call by returning or throwing,
     * so one action runs per call.
     */
    @Override
    public void run() {
        int kind = this.kind;
        Object obj1 = null;
        // Starts true and is reused as a flag: kind 10 clears it when no network is connected, and
        // kind 23 clears it when no position discontinuity is to be reported.
        boolean connected = true;
        switch (kind) {
            case 0:
                JobInfoSchedulerService jobInfo = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.arg;
                int i = JobInfoSchedulerService.x;
                // Finishes the job with wantsReschedule false, so JobScheduler does not retry it
                // on this path.
                jobInfo.jobFinished(params, false);
                return;
            case 1:
                Context appContext = (Context) this.target;
                ConditionVariable ready = (ConditionVariable) this.arg;
                AudioManagerCompat.audioManager = (AudioManager) appContext.getSystemService("audio");
                // The condition opens only after the static field is set, so a thread blocked on
                // it sees the AudioManager once it wakes.
                ready.open();
                return;
            case 2:
                discovery.PrinterDiscoveryHandler state = (discovery.PrinterDiscoveryHandler) this.target;
                // The error is sent first and the finish event with an empty string second, so the
                // channel's other side receives them in that order.
                String message = (String) this.arg;
                ((MethodChannel) state.channel).invokeMethod("onDiscoveryError", message, null);
                ((MethodChannel) state.channel).invokeMethod("onDiscoveryFinished", "", null);
                return;
            case 3:
                ((events.EventHandler) this.target).handle((messages.Message) this.arg);
                return;
            // Stops the given observer from watching the camera's state.
            case 4:
                ((Camera) this.target).getCameraInfo().getCameraState().removeObserver((Observer) this.arg);
                return;
            // Hands the request to the owner's current session.
            case 5:
                ((SessionOwner) this.target).getSession().submit((SessionRequest) this.arg);
                return;
            case 6:
                CameraRepository manager = (CameraRepository) this.target;
                Camera fragment = (Camera) this.arg;
                // Removal and the emptiness check happen under the repository lock, so only the
                // call that removes the last camera completes the release.
                synchronized (manager.lock) {
                    manager.cameras.remove(fragment);
                    if (manager.cameras.isEmpty()) {
                        // getClass() throws NullPointerException when the completer is null;
                        // otherwise the release future completes with null before both fields are
                        // cleared.
                        manager.releaseCompleter.getClass();
                        manager.releaseCompleter.set(null);
                        manager.releaseCompleter = null;
                        manager.releaseFuture = null;
                        return;
                    }
                    return;
                }
            case 7:
                DeferrableSurface surface = (DeferrableSurface) this.target;
                String traceString = (String) this.arg;
                try {
                    // Blocks this thread until the surface's termination future completes.
                    surface.terminationFuture.get();
                    // On normal termination the active count is decremented and logged together
                    // with the total count.
                    surface.log("Surface terminated", DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get());
                    return;
                } catch (Exception e) {
                    // On failure the stack trace string passed in arg is logged, then the closed
                    // flag and use count are read under the surface lock for the exception
                    // message.
                    String valueOf = String.valueOf(surface);
                    Logger.e("DeferrableSurface", "Unexpected surface termination for " + valueOf + "\nStack Trace:\n" + traceString);
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, Integer.valueOf(surface.useCount)), e);
                    }
                }
            case 8:
                StateHolder manager2 = (StateHolder) this.target;
                // The transformed state is stored before anything is posted, and it stays stored
                // even when the handler's thread is dead and no update is posted.
                Object mediaItem = manager2.state = ((StateTransform) this.arg).apply(manager2.state);
                StateUpdate update = new StateUpdate(manager2, mediaItem, 1);
                HandlerWrapper handler = (HandlerWrapper) manager2.handler;
                // Only post while the handler's thread is still running.
                if (handler.handler.getLooper().getThread().isAlive()) {
                    handler.post(update);
                }
                return;
            case 9:
                // Subscribes a kind-2 ActionReceiver wrapping the observer to connectivity-change
                // broadcasts on the given context.
                NetworkTypeObserver receiver = (NetworkTypeObserver) this.target;
                ((Context) this.arg).registerReceiver(new ActionReceiver(2, receiver), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                return;
            case 10:
                ActionReceiver receiver2 = (ActionReceiver) this.target;
                Context context = (Context) this.arg;
                NetworkTypeObserver listener = (NetworkTypeObserver) receiver2.target;
                // Stays 0 when there is no ConnectivityManager or reading the active network
                // throws SecurityException; becomes 1 when no network is connected.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        // A null NetworkInfo counts as disconnected, so getType() below is only
                        // called on a non-null value.
                        if (networkInfo == null || !networkInfo.isConnected())
                            connected = false;
                        if (connected) {
                            // Types 0, 4 and 5 are classified further by subtype; other types map
                            // directly, and any type not listed gives 8.
                            switch (networkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    // Example: type 0 with subtype 13 gives 5, subtype 18 gives 2,
                                    // and an unlisted subtype such as 16 gives 6.
                                    switch (networkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Below API 29 this subtype stays unknown (0).
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 2:
                                case 3:
                                default:
                                    networkType = 8;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                // On API 31 and above a result of 5 is not reported from here: a
                // DisplayInfoCallback for the listener is registered on the listener's executor
                // and then unregistered, and only a RuntimeException on that path makes this code
                // report 5 directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                        tm.getClass();
                        DisplayInfoCallback callback = new DisplayInfoCallback(listener);
                        tm.registerTelephonyCallback(listener.executor, callback);
                        tm.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException e3) {
                        listener.updateNetworkType(5);
                        return;
                    }
                }
                // All other results, including 0 and 1, are passed to the listener here.
                listener.updateNetworkType(networkType);
                return;
            case 11:
                WakeLockController state2 = (WakeLockController) this.target;
                AtomicBoolean enabled = (AtomicBoolean) this.arg;
                ((WakeLockManager) state2.wakeLockManager).getClass();
                // The getClass() call above only null-checks the manager; the release thread
                // starts only while the flag is true, and a false flag does nothing.
                if (enabled.get()) {
                    // The release runs as kind 12 on a new thread named ExoPlayer:WakeLockManager,
                    // so this call does not wait for it.
                    new Thread(new ActionRunnable(12, (WakeLockManager) state2.wakeLockManager, enabled), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 12:
                WakeLockManager manager3 = (WakeLockManager) this.target;
                AtomicBoolean enabled2 = (AtomicBoolean) this.arg;
                synchronized (manager3) {
                    // The flag is checked again under the manager's monitor because it may have
                    // changed between starting the thread and taking the lock; a null wake lock is
                    // skipped.
                    if (enabled2.get() && manager3.wakeLock != null) {
                        ((PowerManager.WakeLock) manager3.wakeLock).release();
                    }
                }
                return;
            // Forwards the new tracks to the player view's tracks listener.
            case 13:
                ((videoplayer.PlayerView) ((videoplayer.TrackHandler) this.target).view).tracksListener.onTracksChanged((Tracks) this.arg);
                return;
            case 14:
                PlayerUpdate update2 = (PlayerUpdate) this.arg;
                ComponentListener componentListener = (ComponentListener) ((PlatformBridge) this.target).payload;
                // Reading the static field makes sure Util is initialized.
                String tag = Util.TAG;
                // Passes the update to the player's callback target through the static notifier.
                WakeLockManager.notifyListener(componentListener.player.callbackTarget, update2);
                return;
            case 15:
                Tracks tracks = (Tracks) this.arg;
                String tag2 = Util.TAG;
                ExoPlayerImpl player = ((ComponentListener) ((PlatformBridge) this.target).payload).player;
                // The tracks are stored before event 25 is sent, so listeners that read
                // player.tracks during the event see the new value.
                player.tracks = tracks;
                player.listeners.sendEvent(25, new TracksChangedEvent(tracks));
                return;
            case 16:
                DeviceInfo deviceInfo = (DeviceInfo) this.arg;
                String tag3 = Util.TAG;
                ExoPlayerImpl player2 = ((ComponentListener) ((PlatformBridge) this.target).payload).player;
                // Stores the device info on the player, then sends analytics event 1017 timed at
                // the current player media period.
                player2.deviceInfo = deviceInfo;
                DefaultAnalyticsCollector analytics = player2.analyticsCollector;
                analytics.sendEvent(analytics.generateCurrentPlayerMediaPeriodEventTime(), 1017, new AnalyticsEvent(1));
                return;
            case 17:
                DecoderCounters counters = (DecoderCounters) this.arg;
                // Acquiring the lock publishes the counters' latest state.
                synchronized (counters) {
                }
                String tag4 = Util.TAG;
                ExoPlayerImpl player3 = ((ComponentListener) ((PlatformBridge) this.target).payload).player;
                DefaultAnalyticsCollector analytics2 = player3.analyticsCollector;
                // The event time is built for the queue tracker's current player media period, and
                // the counters travel with event 1020.
                AnalyticsListener.EventTime eventTime = analytics2.generateEventTime((MediaSource.MediaPeriodId) analytics2.mediaPeriodQueueTracker.currentPlayerMediaPeriod);
                analytics2.sendEvent(eventTime, 1020, new io.sentry.util.a_2(5, eventTime, counters));
                // The player's device info is cleared after the event is sent.
                player3.deviceInfo = null;
                return;
            case 18:
                queue.Task event2 = (queue.Task) this.target;
                queue.TaskHandle state3 = (queue.TaskHandle) this.arg;
                // getClass() throws NullPointerException for a null task before the starter runs.
                event2.getClass();
                // The starter runs before the handle is stored on the task, and onHandleSet runs
                // only after it is stored, so that callback can read event.handle.
                state3.starter.run();
                event2.handle = state3;
                event2.onHandleSet.run();
                return;
            case 19:
                requeueSession();
                return;
            case 20:
                MediatorLiveData fragment2 = (MediatorLiveData) this.target;
                LiveData liveSource = (LiveData) this.arg;
                SourceCallback onMerge = new SourceCallback(1, fragment2);
                ObserverAdapter wrapper = new ObserverAdapter(2, onMerge);
                // A null source throws before the mediator's map is touched.
                if (liveSource == null) {
                    throw new NullPointerException("source cannot be null");
                }
                MediatorLiveData.Source newSource = new MediatorLiveData.Source(liveSource, wrapper);
                SafeIterableMap sources = fragment2.sources;
                // Looks up the source in the mediator's map; an existing entry supplies the
                // previous Source, and nothing is inserted.
                SafeIterableMap.Entry prev = sources.get(liveSource);
                if (prev != null) {
                    obj1 = prev.value;
                } else {
                    // A new entry is appended at the end of the linked map: size grows by one, an
                    // empty map takes it as both start and end, and a non-empty one links it after
                    // the old end.
                    SafeIterableMap.Entry entry = new SafeIterableMap.Entry(liveSource, newSource);
                    sources.size++;
                    SafeIterableMap.Entry last = sources.end;
                    if (last == null) {
                        sources.start = entry;
                        sources.end = entry;
                    } else {
                        last.next = entry;
                        entry.previous = last;
                        sources.end = entry;
                    }
                }
                MediatorLiveData.Source existing = (MediatorLiveData.Source) obj1;
                // An already registered source whose observer differs from this wrapper raises
                // IllegalArgumentException.
                if (existing != null && existing.observer != wrapper)
                    throw new IllegalArgumentException("This source was already added with the different observer");
                // A newly added source is observed forever only while the mediator has active
                // observers, that is, activeCount above zero.
                if (existing == null && fragment2.activeCount > 0)
                    liveSource.observeForever(newSource);
                return;
            case 21:
                io.sentry.android.replay.a_2 replayTask = (io.sentry.android.replay.a_2) this.target;
                // The latch is counted down in a finally block, so a waiter is released even if
                // the replay task throws.
                CountDownLatch latch = (CountDownLatch) this.arg;
                try {
                    replayTask.run();
                    return;
                } finally {
                    latch.countDown();
                }
            case 22:
                FlushTask manager4 = (FlushTask) this.target;
                CountDownLatch latch2 = (CountDownLatch) this.arg;
                try {
                    TransportImpl uploader = manager4.transport;
                    // Uploads the transport's context with its priority changed to HIGHEST through
                    // the global TransportRuntime uploader, passing 1 as the second argument.
                    Priority priority = Priority.HIGHEST;
                    TransportContext request = uploader.transportContext.withPriority(priority);
                    TransportRuntime provider = TransportRuntime.getInstance();
                    provider.uploader.upload(request, 1);
                } catch (Exception e4) {
                    // Upload failures are ignored; the latch is released either way.
                }
                // The latch is released after the upload attempt, whether it succeeded or threw an
                // Exception.
                latch2.countDown();
                return;
            case 23:
                ExoPlayerImpl player4 = (ExoPlayerImpl) this.target;
                ExoPlayerImplInternal.PlaybackInfoUpdate setCmd = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.arg;
                // Each update subtracts the operations it acknowledges, and the playback info is
                // applied only once the count reaches zero; until then the call only records
                // discontinuity data. Example: 2 pending acks and an update carrying 1 leave 1,
                // and the method returns without applying anything.
                player4.pendingOperationAcks -= setCmd.operationAcks;
                // A discontinuity reported by any update is remembered across calls until an
                // applied update consumes it.
                if (setCmd.positionDiscontinuity) {
                    player4.pendingDiscontinuityReason = setCmd.discontinuityReason;
                    player4.hasPendingDiscontinuity = true;
                }
                if (player4.pendingOperationAcks == 0) {
                    Timeline setTimeline = ((PlaybackInfo) setCmd.playbackInfo).timeline;
                    boolean wasEmpty = player4.playbackInfo.timeline.isEmpty();
                    int windowChange = -1;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and its position to 0.
                    if (!wasEmpty && setTimeline.isEmpty()) {
                        player4.maskingWindowIndex = -1;
                        player4.maskingWindowPositionMs = 0L;
                    }
                    if (!setTimeline.isEmpty()) {
                        List list = Arrays.asList(((PlaylistTimeline) setTimeline).timelines);
                        // The new playlist timeline must have one child timeline per media source
                        // snapshot, and each snapshot receives the child at its own index; a size
                        // mismatch fails the assertion.
                        Assertions.checkState(list.size() == player4.mediaSourceHolderSnapshots.size());
                        for (int index = 0; index < list.size(); index++)
                            ((ExoPlayerImpl.MediaSourceHolderSnapshot) player4.mediaSourceHolderSnapshots.get(index)).timeline = (Timeline) list.get(index);
                    }
                    // Stays at this default unless a discontinuity is reported below.
                    long positionDiscontinuityPositionMs = -9223372036854775807L;
                    if (player4.hasPendingDiscontinuity) {
                        // The discontinuity is dropped when both timelines are empty, or when the
                        // period is unchanged and the requested content position equals the
                        // current position.
                        boolean bothEmpty = ((PlaybackInfo) setCmd.playbackInfo).timeline.isEmpty() && player4.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackInfo) setCmd.playbackInfo).periodId.equals(player4.playbackInfo.periodId);
                        boolean samePosition = ((PlaybackInfo) setCmd.playbackInfo).requestedContentPositionUs == player4.playbackInfo.positionUs;
                        if (bothEmpty || samePeriod && samePosition) {
                            connected = false;
                        }
                        if (connected) {
                            // The window index is read from the player before the new playback
                            // info is applied.
                            windowChange = player4.getCurrentWindowIndex();
                            // For a content period in a non-empty timeline, the position is the
                            // requested content position plus the period's offset in its window;
                            // for example, 2,000,000 plus 500,000 gives 2,500,000. For an ad or an
                            // empty timeline, the requested position is used as is.
                            if (!setTimeline.isEmpty() && !((PlaybackInfo) setCmd.playbackInfo).periodId.isAd()) {
                                PlaybackInfo info = (PlaybackInfo) setCmd.playbackInfo;
                                MediaSource.MediaPeriodId periodId = info.periodId;
                                long offset = info.requestedContentPositionUs;
                                Object uid = periodId.periodUid;
                                Period period = player4.period;
                                setTimeline.getPeriodByUid(uid, period);
                                positionDiscontinuityPositionMs = offset + period.positionInWindowUs;
                            } else {
                                positionDiscontinuityPositionMs = ((PlaybackInfo) setCmd.playbackInfo).requestedContentPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity, none is reported and the window index
                        // stays -1.
                        connected = false;
                        windowChange = -1;
                    }
                    // The pending flag is cleared before updatePlaybackInfo runs, while the
                    // pending reason is passed on unchanged.
                    player4.hasPendingDiscontinuity = false;
                    player4.updatePlaybackInfo((PlaybackInfo) setCmd.playbackInfo, 1, connected, player4.pendingDiscontinuityReason, positionDiscontinuityPositionMs, windowChange);
                    return;
                }
                return;
            // Kinds 24 to 28 hand target and arg to static helpers of Sentry integration classes.
            case 24:
                AnrProfilingIntegration.setProfileManager((AnrProfilingIntegration) this.target, (AnrProfileManager) this.arg);
                return;
            case 25:
                SentryFrameMetricsCollector.setLogger((SentryFrameMetricsCollector) this.target, (ILogger) this.arg);
                return;
            case 26:
                NdkScopeObserver.setTrace((NdkScopeObserver) this.target, (SpanContext) this.arg);
                return;
            case 27:
                NdkScopeObserver.addBreadcrumb((NdkScopeObserver) this.target, (Breadcrumb) this.arg);
                return;
            case 28:
                NdkScopeObserver.setUser((NdkScopeObserver) this.target, (User) this.arg);
                return;
            // Any kind outside 0 to 28 lands here and passes the file and the capture strategy to
            // deleteBufferFile.
            default:
                BufferCaptureStrategy.deleteBufferFile((File) this.target, (BufferCaptureStrategy) this.arg);
        }
    }

    /**
     * Builds a kind-16 action; the marker only selects this overload and is not stored.
     */
    public ActionRunnable(PlatformBridge target, DeviceInfo deviceInfo, playback.DeviceInfoMarker marker) {
        this.kind = 16;
        this.target = target;
        this.arg = deviceInfo;
    }
}
