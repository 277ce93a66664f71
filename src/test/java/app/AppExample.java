package app;

import android.os.SystemClock;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;

import messaging.JsonCodec;
import messaging.StandardCodec;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's example: launches the main activity, then plays the Dart side with one call
 * on each channel and prints each reply. It asserts nothing and is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        FlutterEngine engine = DartSide.start().engine;
        System.out.println("io.abner.flutter_js getPlatformVersion -> "
                + DartSide.call(engine, StandardCodec.INSTANCE, "io.abner.flutter_js", "getPlatformVersion", null));
        System.out.println("io.abner.flutter_js evaluate -> "
                + DartSide.call(engine, StandardCodec.INSTANCE, "io.abner.flutter_js", "evaluate", null));
        System.out.println("flutter/platform SystemChrome.setEnabledSystemUIOverlays -> "
                + DartSide.call(engine, JsonCodec.INSTANCE, "flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                        new JSONArray().put("SystemUiOverlay.top")));
        // Video player: play, wait, position, seek, position, pause.
        for (Object[] call : new Object[][] {{"play"}, {"position"}, {"seekTo", 30000L}, {"position"}, {"pause"}}) {
            SystemClock.sleep(1500);
            String channel = "app.player.PlayerApi." + call[0];
            System.out.println(channel + " -> "
                    + DartSide.send(engine, StandardCodec.INSTANCE, channel, Arrays.asList(call).subList(1, call.length)));
        }
    }
}
