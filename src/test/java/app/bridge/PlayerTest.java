/*
 * Drives the video player plugin through a Flutter engine started by DartSide, and checks
 * media-library jobs built directly as ActionRunnable and DispatchAdapter objects. Channel tests
 * send codec-encoded calls named "app.player.PlayerApi." plus an operation, then match only the
 * start of the reply text. Before each test, findPlayer uses reflection on the engine's "attached"
 * list to fetch the PlayerController; its engine field is the ExoPlayerImpl whose fields the other
 * tests read. Callbacks from listeners, handlers and the Dart side collect in got in arrival
 * order, so whole sequences can be compared at once.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import app.DartSide;
import app.bridge2.PlatformBridge;
import app.media.fragments.DispatchAdapter;
import app.scheduling.ActionRunnable;

import io.flutter.embedding.engine.FlutterEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Timeline;

import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaylistTimeline;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/** The video player area; the engine's jobs are built as the media library would. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own engine, handler and
     * empty got list.
     */
    private final FlutterEngine engine = DartSide.start().engine;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Filled by listeners and Dart handlers in the order calls arrive; assertions compare the
     * whole list.
     */
    private final List<Object> got = new ArrayList<>();
    private PlayerController controller;
    private ExoPlayerImpl player;

    /** The player the registrant attached. */
    @Before
    public void findPlayer() throws Exception {
        // setAccessible lets the reflective read succeed even if the field is not public.
        Field attached = FlutterEngine.class.getDeclaredField("attached");
        attached.setAccessible(true);
        // Takes the first attached PlayerPlugin; get() throws NoSuchElementException when none is
        // attached, so every test fails in setup.
        controller = ((List<?>) attached.get(engine)).stream().filter(PlayerPlugin.class::isInstance)
                .map(p -> ((PlayerPlugin) p).controller).findFirst().get();
        player = controller.engine;
    }

    /** Sends one player call; its reply, as text, must start with reply. */
    private void check(String reply, String operation, Object... args) {
        // With no arguments the call carries null, not an empty list; String.valueOf turns a null
        // reply into "null".
        String text = String.valueOf(DartSide.send(engine, StandardMethodCodec.INSTANCE, "app.player.PlayerApi." + operation,
                args.length == 0 ? null : asList(args)));
        // A prefix match lets error replies be checked without their variable stack trace, and the
        // full text is the failure message.
        assertTrue(text, text.startsWith(reply));
    }

    @Test
    public void positionMovesWithTheClockWhilePlaying() {
        check("[null]", "setPlaybackSpeed", 1.5);
        check("[null]", "play");
        check("[3]", "state");
        // 2000 ms at speed 1.5 gives the 3000 expected next.
        SystemClock.sleep(2000);
        check("[3000]", "position");
        // An int arrives as Long.
        check("[null]", "seekTo", 30000);
        SystemClock.sleep(500);
        // From 30000, 500 ms at speed 1.5 adds 750; the pause stops the position, so the later
        // 1000 ms adds nothing and the result is 30750.
        check("[null]", "pause");
        SystemClock.sleep(1000);
        check("[30750]", "position");
    }

    @Test
    public void rangeClampsSeeksAndLoopingWrapsInsideIt() {
        // The range is 1000 to 5000, so the position starts clamped to 1000 and a seek to 9000 is
        // clamped to 5000.
        check("[null]", "setRange", 1000L, 5000L);
        check("[1000]", "position");
        check("[null]", "seekTo", 9000L);
        check("[5000]", "position");
        check("[null]", "seekTo", 4000L);
        // The buffered position reports the range end, 5000, not a value derived from the 4000
        // seek.
        check("[5000]", "bufferedPosition");
        check("[null]", "setLooping", true);
        check("[null]", "play");
        // From 4000, 3000 ms reaches 7000, which is 2000 past the end, so looping wraps it to 1000
        // + 2000 = 3000.
        SystemClock.sleep(3000);
        check("[3000]", "position");
    }

    @Test
    public void volumeReachesTheEngineAndZeroSpeedIsAnErrorReply() {
        check("[null]", "setVolume", 0.5);
        // The double 0.5 sent over the channel is stored as the float 0.5.
        assertEquals(0.5f, player.volume, 0f);
        // A rejected speed comes back as an error reply listing the exception name, its message,
        // the cause and the stack trace.
        check("[IllegalArgumentException, java.lang.IllegalArgumentException: speed must be > 0: 0.0, "
                + "Cause: null, Stacktrace: java.lang.IllegalArgumentException", "setPlaybackSpeed", 0.0);
    }

    @Test
    public void queuedEventsGoToDartOnceItListens() {
        androidx.media3.common.Tracks tracks = new androidx.media3.common.Tracks("1:0");
        Runnable changed = new ActionRunnable(15, new PlatformBridge(main, new androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener(player)), tracks);
        // The runnable runs twice, yet the queue assertion below expects a single event.
        changed.run();
        changed.run();
        List<Object> queue = (List<Object>) controller.eventQueue.payload;
        assertSame(tracks, player.tracks);
        assertEquals(asList(new AudioTrackChangedEvent("1:0")), queue);
        // An error is queued beside the event, so the flush must send both kinds, in order.
        queue.add(new videoplayer.VideoError("boom"));
        engine.messenger.setDartHandler(PlayerPlugin.EVENTS, (message, reply) -> got.add(StandardMethodCodec.INSTANCE.decodeMessage(message)));
        // Listening flushes the queue: the event goes as a map, the error as a name, message and
        // details triple, and the queue is left empty.
        DartSide.call(engine, StandardMethodCodec.INSTANCE, PlayerPlugin.EVENTS, "listen", null);
        assertEquals("[[{event=audioTrackChanged, selectedTrackId=1:0}], [VideoError, boom, null]]", got.toString());
        assertTrue(queue.isEmpty());
    }

    @Test
    public void stateHolderStoresTheNewStateAndPostsIt() {
        // Starts at state 1; change notices are posted through the main-looper handler.
        androidx.media3.common.util.StateHolder holder = new androidx.media3.common.util.StateHolder(1, new androidx.media3.common.util.HandlerWrapper(main));
        holder.listeners.add(got::add);
        new ActionRunnable(8, holder, (androidx.media3.common.util.StateTransform) state -> (Integer) state + 1).run();
        // Idling runs the posted notice, so the listener sees the new state 2 that the holder
        // already stores.
        Shadows.shadowOf(main.getLooper()).idle();
        assertEquals(asList(2, 2), asList(holder.state, got.get(0)));
    }

    @Test
    public void wakeLockIsReleasedOnItsThreadWhenEnabled() throws Exception {
        PowerManager.WakeLock lock = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class).newWakeLock(1, "p");
        lock.acquire();
        androidx.media3.exoplayer.WakeLockController locks = new androidx.media3.exoplayer.WakeLockController();
        androidx.media3.exoplayer.WakeLockManager manager = new androidx.media3.exoplayer.WakeLockManager();
        locks.wakeLockManager = manager;
        manager.wakeLock = lock;
        new ActionRunnable(12, manager, new AtomicBoolean(false)).run();
        new ActionRunnable(11, locks, new AtomicBoolean(false)).run();
        // Both runs built with false leave the lock held.
        assertTrue(lock.isHeld());
        new ActionRunnable(11, locks, new AtomicBoolean(true)).run();
        // The release happens on another thread, so the test polls for up to 200 × 10 ms = 2 s
        // instead of checking at once.
        for (int i = 0; i < 200 && lock.isHeld(); i++) {
            Thread.sleep(10);
        }
        assertFalse(lock.isHeld());
    }

    @Test
    public void tracksReachTheViewListener() {
        videoplayer.TrackHandler handler = new videoplayer.TrackHandler();
        videoplayer.PlayerView view = new videoplayer.PlayerView();
        handler.view = view;
        // The controller is the view's tracks listener, so the tracks reach its event queue as an
        // AudioTrackChangedEvent.
        view.tracksListener = controller;
        new ActionRunnable(13, handler, new androidx.media3.common.Tracks("2:1")).run();
        assertEquals("[AudioTrackChangedEvent(selectedTrackId=2:1)]", controller.eventQueue.payload.toString());
    }

    @Test
    public void engineCallbacksReachThePlayer() {
        PlatformBridge bridge = new PlatformBridge(main, new androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener(player));
        player.callbackTarget = (Consumer<Object>) got::add;
        androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector analytics = player.analyticsCollector;
        analytics.listeners.add((BiConsumer<Object, Object>) (a, b) -> got.addAll(asList(a, b)));
        // The event time of the counters callback carries this period id, which is read back at
        // index 4 below.
        analytics.mediaPeriodQueueTracker.currentPlayerMediaPeriod = new MediaPeriodId("p", -1);
        Object update = new androidx.media3.exoplayer.PlayerUpdate(), device = new androidx.media3.common.DeviceInfo(), counters = new androidx.media3.exoplayer.DecoderCounters();
        new ActionRunnable(14, bridge, update).run();
        new ActionRunnable(bridge, (androidx.media3.common.DeviceInfo) device, null).run();
        // These device info snapshots, taken after the second and third runs, appear in the
        // expected list as device and then null.
        got.add(player.deviceInfo);
        new ActionRunnable(17, bridge, counters).run();
        // Index 4 holds the EventTime given to the analytics listener; swapping in its period id
        // makes it comparable by equality.
        got.set(4, ((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) got.get(4)).mediaPeriodId);
        got.add(player.deviceInfo);
        assertEquals(asList(update, 1, null, device, new MediaPeriodId("p", -1), counters, null), got);
    }

    @Test
    public void playbackInfoIsAppliedOnceAllAcksArrived() {
        Timeline second = new Timeline.Single("p2", 500000);
        player.mediaSourceHolderSnapshots.addAll(asList(new androidx.media3.exoplayer.ExoPlayerImpl.MediaSourceHolderSnapshot(), new androidx.media3.exoplayer.ExoPlayerImpl.MediaSourceHolderSnapshot()));
        player.listeners.add(new androidx.media3.common.Player.Listener() {
            public void onPositionDiscontinuity(int reason, PositionInfo old, PositionInfo now) {
                got.addAll(asList(reason, old.windowIndex, now.windowIndex, now.positionMs));
            }
        });
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(new Timeline[] {new Timeline.Single("p1", 0), second}), new MediaPeriodId("p2", -1), 2000000);
        androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate update = new androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate(info);
        // With 2 acks pending, the first run brings in 1, leaving 1, so the update is held and
        // only its discontinuity is recorded.
        update.operationAcks = 1;
        update.positionDiscontinuity = true;
        update.discontinuityReason = 2;
        player.pendingOperationAcks = 2;
        new ActionRunnable(23, player, update).run();
        got.addAll(asList(player.pendingOperationAcks, player.hasPendingDiscontinuity));
        // The second run brings the count to 0 and applies the info; the listener still reports
        // the held discontinuity (reason 2, window 0 to 1, 2500 ms), and the flag is then cleared.
        update.positionDiscontinuity = false;
        new ActionRunnable(23, player, update).run();
        // Applying the info also puts the second timeline into the second holder snapshot.
        got.addAll(asList(player.playbackInfo, player.mediaSourceHolderSnapshots.get(1).timeline, player.hasPendingDiscontinuity));
        assertEquals(asList(1, true, 2, 0, 1, 2500L, info, second, false), got);
    }

    @Test
    public void listenerSetEventsCallTheListener() {
        b2.o0_2 listener = new b2.o0_2() {
            public void e(b2.f0_2 value) { got.add(value); }
            public void m(b2.e_2 value) { got.add(value); }
            public void o(d2.c_2 value) { got.add(value); }
            public void r(b2.h0_2 value) { got.add(value); }
            public void x(List value) { got.add(value); }
        };
        i2.x_2 state = new i2.x_2();
        state.a.c1_2 = new b2.f0_2();
        List<Object> values = asList(new b2.f0_2(), new b2.e_2(), new d2.c_2(), state, new b2.h0_2(), asList("a"));
        // Codes 19 to 24 each invoke one listener method with the value at the same index.
        for (int i = 0; i < 6; i++) {
            new DispatchAdapter(19 + i, values.get(i)).invoke(listener);
        }
        // For the fourth code the listener receives the object held in state, not state itself.
        values.set(3, state.a.c1_2);
        assertEquals(values, got);
    }
}
