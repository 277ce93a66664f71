package app.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.DartSide;
import app.bridge2.PlatformBridge;
import app.scheduling.ActionRunnable;

import io.flutter.embedding.engine.FlutterEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import messaging.StandardCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player channels and the video event channel, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPluginTest {

    private final FlutterEngine engine = DartSide.start().engine;

    private Object send(String operation, Object... args) {
        return DartSide.send(engine, StandardCodec.INSTANCE, "app.player.PlayerApi." + operation,
                args.length == 0 ? null : Arrays.asList(args));
    }

    /** The controller of the plugin the registrant attached. */
    private PlayerController controller() throws Exception {
        Field attached = FlutterEngine.class.getDeclaredField("attached");
        attached.setAccessible(true);
        for (Object plugin : (List<?>) attached.get(engine)) {
            if (plugin instanceof PlayerPlugin) {
                return ((PlayerPlugin) plugin).controller;
            }
        }
        return null;
    }

    @Test
    public void playMovesThePositionWithTheClockUntilPaused() {
        List<Object> ok = Collections.singletonList(null);
        assertEquals(Collections.singletonList(1L), send("state"));
        assertEquals(ok, send("play"));
        assertEquals(Collections.singletonList(3L), send("state"));
        SystemClock.sleep(2000);
        assertEquals(Collections.singletonList(2000L), send("position"));
        // J-11: whole numbers come back as Long, so an int argument is accepted.
        assertEquals(ok, send("seekTo", 30000));
        SystemClock.sleep(500);
        assertEquals(ok, send("pause"));
        SystemClock.sleep(1000);
        assertEquals(Collections.singletonList(30500L), send("position"));
    }

    @Test
    public void rangeClampsSeeksAndLoopingWrapsInsideIt() {
        assertEquals(Collections.singletonList(null), send("setRange", 1000L, 5000L));
        assertEquals(Collections.singletonList(1000L), send("position"));
        send("seekTo", 9000L);
        assertEquals(Collections.singletonList(5000L), send("position"));
        send("seekTo", 4000L);
        assertEquals(Collections.singletonList(5000L), send("bufferedPosition"));
        assertEquals(Collections.singletonList(null), send("setLooping", true));
        send("play");
        SystemClock.sleep(3000);
        assertEquals(Collections.singletonList(3000L), send("position"));
    }

    @Test
    public void speedAndVolumeReachTheEngineAndZeroSpeedIsAnErrorReply() throws Exception {
        assertEquals(Collections.singletonList(null), send("setVolume", 0.5));
        assertEquals(0.5f, controller().engine.volume, 0f);
        assertEquals(Collections.singletonList(null), send("setPlaybackSpeed", 1.5));
        send("play");
        SystemClock.sleep(1000);
        assertEquals(Collections.singletonList(1500L), send("position"));
        List<?> error = (List<?>) send("setPlaybackSpeed", 0.0);
        assertEquals(Arrays.asList("IllegalArgumentException", "java.lang.IllegalArgumentException: speed must be > 0: 0.0"),
                error.subList(0, 2));
        assertEquals(true, ((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void queuedEventsGoToDartOnceItListens() throws Exception {
        PlayerController controller = controller();
        List<Object> received = new ArrayList<>();
        engine.messenger.setDartHandler(PlayerPlugin.EVENTS, (message, reply) -> {
            throw new IllegalStateException("dart busy");
        });
        // The video renderer's tracks change: the engine stores them and tells its listeners.
        media.Tracks tracks = new media.Tracks("1:0");
        new ActionRunnable(15, new PlatformBridge(new Handler(Looper.getMainLooper()),
                new playback.ComponentListener(controller.engine)), tracks).run();
        new ActionRunnable(15, new PlatformBridge(new Handler(Looper.getMainLooper()),
                new playback.ComponentListener(controller.engine)), tracks).run();
        ArrayList<?> queue = (ArrayList<?>) controller.eventQueue.payload;
        assertEquals(tracks, controller.engine.tracks);
        assertEquals(Collections.singletonList(new AudioTrackChangedEvent("1:0")), queue);
        assertEquals("AudioTrackChangedEvent(selectedTrackId=1:0)", queue.get(0).toString());
        ((ArrayList<Object>) queue).add(new player.VideoError("boom"));
        // A sink failing midway keeps the whole queue.
        assertEquals("error", DartSide.call(engine, StandardCodec.INSTANCE, PlayerPlugin.EVENTS, "listen", null).get(0));
        assertEquals(2, queue.size());
        engine.messenger.setDartHandler(PlayerPlugin.EVENTS, (message, reply) -> received.add(StandardCodec.INSTANCE.decode(message)));
        assertEquals(Arrays.asList("success", null), DartSide.call(engine, StandardCodec.INSTANCE, PlayerPlugin.EVENTS, "listen", null));
        Map<String, Object> event = (Map<String, Object>) ((List<?>) received.get(0)).get(0);
        assertEquals("1:0", event.get("selectedTrackId"));
        assertEquals(Arrays.asList("VideoError", "boom", null), received.get(1));
        assertEquals(0, queue.size());
    }
}
