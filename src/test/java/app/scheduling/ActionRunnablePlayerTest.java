package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.bridge2.PlatformBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import media.PositionInfo;
import media.Timeline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.PlaybackInfo;
import playback.PlayerImpl;
import playback.PlaylistTimeline;

import source.MediaPeriodId;

/** The media-engine kinds, built as the engine would build them. */
@RunWith(RobolectricTestRunner.class)
public class ActionRunnablePlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Looper main = Looper.getMainLooper();
    private final PlayerImpl player = new PlayerImpl(context, main);
    private final List<Object> got = new ArrayList<>();

    @Test
    public void stateHolderStoresTheNewStateAndPostsIt() {
        util.StateHolder holder = new util.StateHolder(1, new util.HandlerWrapper(new Handler(main)));
        holder.listeners.add(got::add);
        new ActionRunnable(8, holder, (playback.StateTransform) state -> (Integer) state + 1).run();
        assertEquals(2, holder.state);
        shadowOf(main).idle();
        assertEquals(Arrays.asList(2), got);
    }

    @Test
    public void wakeLockIsReleasedOnItsOwnThreadOnlyWhenEnabled() throws Exception {
        PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "player");
        lock.acquire();
        power.WakeLockManager manager = new power.WakeLockManager();
        manager.wakeLock = lock;
        util.WakeLockController controller = new util.WakeLockController();
        controller.wakeLockManager = manager;
        new ActionRunnable(12, manager, new AtomicBoolean(false)).run();
        new ActionRunnable(11, controller, new AtomicBoolean(false)).run();
        assertTrue(lock.isHeld());
        new ActionRunnable(11, controller, new AtomicBoolean(true)).run();
        for (int i = 0; i < 200 && lock.isHeld(); i++) {
            Thread.sleep(10);
        }
        assertFalse(lock.isHeld());
    }

    @Test
    public void tracksReachTheViewListener() {
        view.PlayerView view = new view.PlayerView();
        view.tracksListener = new media.PlayerListener() {
            @Override
            public void onTracksChanged(media.Tracks tracks) {
                got.add(tracks);
            }
        };
        plugin.TrackHandler handler = new plugin.TrackHandler();
        handler.view = view;
        media.Tracks tracks = new media.Tracks("2:1");
        new ActionRunnable(13, handler, tracks).run();
        assertEquals(Arrays.asList(tracks), got);
    }

    @Test
    public void engineCallbacksReachThePlayerAndItsAnalytics() {
        PlatformBridge bridge = new PlatformBridge(new Handler(main), new playback.ComponentListener(player));
        player.callbackTarget = (Consumer<Object>) got::add;
        player.analyticsCollector.listeners.add((BiConsumer<Object, Object>) (a, b) -> got.add(Arrays.asList(a, b)));
        playback.PlayerUpdate update = new playback.PlayerUpdate();
        new ActionRunnable(14, bridge, update).run();
        media.DeviceInfo device = new media.DeviceInfo();
        new ActionRunnable(bridge, device, null).run();
        assertSame(device, player.deviceInfo);
        MediaPeriodId period = new MediaPeriodId("p", -1);
        player.analyticsCollector.periodTracker.currentPeriodId = period;
        playback.Counters counters = new playback.Counters();
        new ActionRunnable(17, bridge, counters).run();
        assertEquals(null, player.deviceInfo);
        assertEquals(Arrays.asList(update, Arrays.asList(1, null)), got.subList(0, 2));
        List<?> countersEvent = (List<?>) got.get(2);
        assertSame(period, ((tracking.EventTime) countersEvent.get(0)).periodId);
        assertSame(counters, countersEvent.get(1));
    }

    @Test
    public void playbackInfoIsAppliedOnceAllAcksArrived() {
        player.playbackInfo = new PlaybackInfo(new PlaylistTimeline(new Timeline[] {new Timeline.Single("p1", 0)}),
                new MediaPeriodId("p1", -1), 0);
        player.mediaSourceHolders.addAll(Arrays.asList(new playback.MediaSourceHolder(), new playback.MediaSourceHolder()));
        player.listeners.add(new media.PlayerListener() {
            @Override
            public void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
                got.addAll(Arrays.asList(reason, oldPosition.windowIndex, newPosition.windowIndex, newPosition.positionMs));
            }
        });
        Timeline second = new Timeline.Single("p2", 500000);
        PlaybackInfo info = new PlaybackInfo(new PlaylistTimeline(new Timeline[] {new Timeline.Single("p1", 0), second}),
                new MediaPeriodId("p2", -1), 2000000);
        playback.PlaybackInfoUpdate update = new playback.PlaybackInfoUpdate(info);
        update.operationAcks = 1;
        update.hasDiscontinuity = true;
        update.discontinuityReason = 2;
        player.pendingOperationAcks = 2;
        new ActionRunnable(23, player, update).run();
        assertEquals(1, player.pendingOperationAcks);
        assertTrue(got.isEmpty());
        // The reason recorded by the first update is applied by the last one.
        update.hasDiscontinuity = false;
        new ActionRunnable(23, player, update).run();
        assertSame(info, player.playbackInfo);
        assertSame(second, player.mediaSourceHolders.get(1).timeline);
        assertFalse(player.hasPendingDiscontinuity);
        assertEquals(Arrays.asList(2, 0, 1, 2500L), got);
    }
}
