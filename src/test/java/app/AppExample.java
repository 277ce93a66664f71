package app;

import io.flutter.embedding.engine.FlutterEngine;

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
        // App data: clearing without restart removes a preference.
        engine.activity.getSharedPreferences("p", 0).edit().putInt("k", 1).commit();
        System.out.println("app_data clearData -> " + DartSide.await(DartSide.call(engine, StandardCodec.INSTANCE,
                "app_data", "clearData", java.util.Map.of("restart", false))));
        System.out.println("prefs after: " + engine.activity.getSharedPreferences("p", 0).getAll());
        // In-app web view: opens a page, then the close broadcast finishes it.
        io.flutter.plugins.urllauncher.WebViewActivity web = org.robolectric.Robolectric.buildActivity(
                io.flutter.plugins.urllauncher.WebViewActivity.class,
                new android.content.Intent().putExtra("url", "https://example.test/")).setup().get();
        System.out.println("web view loaded " + org.robolectric.Shadows.shadowOf(web.X).getLastLoadedUrl());
        web.sendBroadcast(new android.content.Intent("close action"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("web view finished: " + web.isFinishing());
    }
}
