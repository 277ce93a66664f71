/*
 * Runs the app under Robolectric and plays the Dart side through DartSide, printing each reply. In
 * turn it covers a plugin channel, the JSON platform channel, video player messages, a Bluetooth
 * label printer fed canned socket input, the clipboard bridge, app-data clearing, the in-app web
 * view, the USB printer and a Bluetooth LE scan. Calls whose answer comes later go through
 * DartSide.await, which idles the main looper for up to 10 s. All others print whatever the answer
 * list holds when the call returns, which may be empty.
 */
package app;

import android.os.SystemClock;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;

import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;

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
    public void run() throws Exception {
        // start builds and sets up MainActivity, whose engine field carries the messenger that
        // every later call goes through.
        FlutterEngine engine = DartSide.start().engine;
        System.out.println("io.abner.flutter_js getPlatformVersion -> "
                + DartSide.call(engine, StandardMethodCodec.INSTANCE, "io.abner.flutter_js", "getPlatformVersion", null));
        System.out.println("io.abner.flutter_js evaluate -> "
                + DartSide.call(engine, StandardMethodCodec.INSTANCE, "io.abner.flutter_js", "evaluate", null));
        // The platform channel uses the JSON codec, so its arguments are a JSONArray rather than a
        // List.
        System.out.println("flutter/platform SystemChrome.setEnabledSystemUIOverlays -> "
                + DartSide.call(engine, JSONMethodCodec.INSTANCE, "flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                        new JSONArray().put("SystemUiOverlay.top")));
        // Video player: play, wait, position, seek, position, pause.
        for (Object[] call : new Object[][] {{"play"}, {"position"}, {"seekTo", 30000L}, {"position"}, {"pause"}}) {
            // Each step first waits 1.5 s on SystemClock, so the position can change between
            // reads.
            SystemClock.sleep(1500);
            String channel = "app.player.PlayerApi." + call[0];
            // subList(1, length) drops the method name and leaves the arguments: none for most
            // steps, and [30000] for seekTo.
            System.out.println(channel + " -> "
                    + DartSide.send(engine, StandardMethodCodec.INSTANCE, channel, Arrays.asList(call).subList(1, call.length)));
        }
        // Label printer: a paired printer that answers its identity and status queries.
        java.io.OutputStream printer = org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice("AC:3F:A4:01:02:03").createRfcommSocketToServiceRecord(null)).getInputStreamFeeder();
        // printerInstance answers ("success", name), so get(1) is the per-printer channel name
        // used by the calls below.
        String channel = (String) DartSide.call(engine, StandardMethodCodec.INSTANCE, "zebra_utils", "printerInstance",
                java.util.Map.of("macAddress", "AC:3F:A4:01:02:03")).get(1);
        // Fed to the socket's input before connect, so the bytes are already waiting when the
        // plugin reads a reply.
        printer.write("V56.17.11Z".getBytes());
        // connect and printJob answer later, hence the await.
        System.out.println(channel + " connect -> " + DartSide.await(DartSide.call(engine, StandardMethodCodec.INSTANCE, channel, "connect", null)));
        System.out.println(channel + " printJob -> " + DartSide.await(DartSide.call(engine, StandardMethodCodec.INSTANCE, channel, "printJob",
                java.util.Map.of("command", "^XA^FDHello^FS^XZ", "jobId", "1"))));
        printer.write("030,0,0,1245,000,0,0,0\r\n000,0,0,0\r\n".getBytes());
        System.out.println(channel + " status -> " + DartSide.await(DartSide.call(engine, StandardMethodCodec.INSTANCE, channel, "status", null)));
        // Clipboard bridge: copy HTML, read it back.
        String clip = "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.";
        for (String name : new String[]{"copyHtmlToClipboard", "getClipboardHtml"}) {
            // Both calls send the same one-item list; the handler calls getClipboardHtml without
            // reading its arguments, so the second ignores it.
            System.out.println(name + " -> " + DartSide.send(engine, quill.clipboard.bridge.ClipboardApiSetup.getCodec(),
                    clip + name, java.util.Arrays.asList("<b>hi</b>")));
        }
        // App data: clearing without restart removes a preference.
        engine.activity.getSharedPreferences("p", 0).edit().putInt("k", 1).commit();
        // commit writes the preference file synchronously, so clearData finds it under
        // shared_prefs. Passing restart false keeps this activity usable for the check below.
        System.out.println("app_data clearData -> " + DartSide.await(DartSide.call(engine, StandardMethodCodec.INSTANCE,
                "app_data", "clearData", java.util.Map.of("restart", false))));
        // Expected empty, because clearData deleted preference "p" through the Context, which also
        // drops its cached copy.
        System.out.println("prefs after: " + engine.activity.getSharedPreferences("p", 0).getAll());
        // In-app web view: opens a page, then the close broadcast finishes it.
        io.flutter.plugins.urllauncher.WebViewActivity web = org.robolectric.Robolectric.buildActivity(
                io.flutter.plugins.urllauncher.WebViewActivity.class,
                new android.content.Intent().putExtra("url", "https://example.test/")).setup().get();
        System.out.println("web view loaded " + org.robolectric.Shadows.shadowOf(web.webview).getLastLoadedUrl());
        web.sendBroadcast(new android.content.Intent("close action"));
        // Idling the main looper delivers the close broadcast before isFinishing is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("web view finished: " + web.isFinishing());
        // USB printer (replies come later)
        String usb = "com.example.app/usb_printer";
        // Only poll is awaited, so print's list is printed as filled by then, possibly still
        // empty.
        var print = DartSide.call(engine, StandardMethodCodec.INSTANCE, usb, "print", new byte[] {27, 64, 10});
        var poll = DartSide.call(engine, StandardMethodCodec.INSTANCE, usb, "poll", null);
        DartSide.await(poll);
        System.out.println(usb + " print -> " + print + ", poll -> " + poll);
        // Bluetooth LE scan, with the adapter on and the scan permission granted
        org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        org.robolectric.Shadows.shadowOf(engine.activity.getApplication()).grantPermissions("android.permission.BLUETOOTH_SCAN");
        for (String method : new String[] {"startScan", "stopScan"}) {
            // Not awaited; each answer prints as it stands when call returns.
            System.out.println("ble_scan " + method + " -> " + DartSide.call(engine, StandardMethodCodec.INSTANCE, "ble_scan", method, null));
        }
    }
}
