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
        // USB printer (replies come later)
        String usb = "com.example.app/usb_printer";
        var print = DartSide.call(engine, StandardCodec.INSTANCE, usb, "print", new byte[] {27, 64, 10});
        var poll = DartSide.call(engine, StandardCodec.INSTANCE, usb, "poll", null);
        while (poll.isEmpty()) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        System.out.println(usb + " print -> " + print + ", poll -> " + poll);
        // Bluetooth LE scan
        for (String method : new String[] {"startScan", "stopScan"}) {
            System.out.println("ble_scan " + method + " -> " + DartSide.call(engine, StandardCodec.INSTANCE, "ble_scan", method, null));
        }
    }
}
