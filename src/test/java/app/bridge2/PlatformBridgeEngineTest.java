package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import app.DartSide;
import app.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;
import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine side of PlatformBridge, from the app's start: key events, "flutter/platform",
 * "flutter/processtext", "flutter/platform_views", message-channel replies and the Dart callback text.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeEngineTest {

    private final MainActivity activity = DartSide.start();
    private final FlutterEngine engine = activity.engine;

    @Test
    public void keyEventsReachTheFrameworkAndCompleteWithItsAnswer() {
        List<JSONObject> sent = new ArrayList<>();
        engine.messenger.setDartHandler("flutter/keyevent", (message, reply) -> {
            JSONObject event = (JSONObject) JSONMethodCodec.INSTANCE.decodeMessage(message);
            sent.add(event);
            reply.reply(JSONMethodCodec.INSTANCE.encodeMessage(Collections.singletonMap("handled", event.optInt("keyCode") == 29)));
        });
        List<Boolean> answers = new ArrayList<>();
        engine.keyResponder.handleEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A), answers::add);
        engine.keyResponder.handleEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT), answers::add);
        engine.keyResponder.handleEvent(new KeyEvent(0L, "ab", 0, 0), answers::add);

        assertEquals(Arrays.asList(true, false, false), answers);
        assertEquals(2, sent.size());
        JSONObject down = sent.get(0);
        assertEquals("keydown", down.optString("type"));
        assertEquals("android", down.optString("keymap"));
        assertEquals("a", down.optString("character"));
        assertEquals('a', down.optInt("codePoint"));
        assertEquals(0, down.optInt("repeatCount"));
        assertEquals("keyup", sent.get(1).optString("type"));
        // A key without a character sends the NUL character.
        assertEquals("\u0000", sent.get(1).optString("character"));
    }

    @Test
    public void platformChannelAppliesOverlaysAndStyleToTheWindow() throws JSONException {
        assertEquals(Arrays.asList("success", null), DartSide.call(engine, JSONMethodCodec.INSTANCE, "flutter/platform",
                "SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("SystemUiOverlay.top")));
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(0, flags & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        assertEquals(Arrays.asList("success", null), DartSide.call(engine, JSONMethodCodec.INSTANCE, "flutter/platform",
                "SystemChrome.setSystemUIOverlayStyle", new JSONObject().put("statusBarColor", 0xFF102030)));
        assertEquals(0xFF102030, activity.getWindow().getStatusBarColor());
        assertEquals(Collections.singletonList("notImplemented"),
                DartSide.call(engine, JSONMethodCodec.INSTANCE, "flutter/platform", "Clipboard.getData", null));
    }

    @Test
    public void systemOverlaysKeepTopAndBottomInOrder() throws JSONException {
        assertEquals(Arrays.asList(PlatformChannel.SystemUiOverlay.BOTTOM_OVERLAYS, PlatformChannel.SystemUiOverlay.TOP_OVERLAYS),
                PlatformBridge.parseSystemOverlays(null,
                        new JSONArray().put("SystemUiOverlay.bottom").put("SystemUiOverlay.top")));
        assertEquals(Collections.emptyList(), PlatformBridge.parseSystemOverlays(null, new JSONArray()));
        assertThrows(RuntimeException.class,
                () -> PlatformBridge.parseSystemOverlays(null, new JSONArray().put("x")));
    }

    @Test
    public void systemUiStyleLeavesMissingAndNullFieldsNull() throws JSONException {
        PlatformChannel.SystemChromeStyle parsed = PlatformBridge.parseSystemUiStyle(null, new JSONObject()
                .put("statusBarColor", -16777216)
                .put("statusBarIconBrightness", "Brightness.dark")
                .put("systemNavigationBarColor", JSONObject.NULL));
        assertEquals(Integer.valueOf(-16777216), parsed.statusBarColor);
        assertEquals(PlatformChannel.Brightness.DARK, parsed.statusBarIconBrightness);
        assertNull(parsed.systemNavigationBarColor);
        assertNull(parsed.systemNavigationBarIconBrightness);
        assertThrows(JSONException.class,
                () -> PlatformBridge.parseSystemUiStyle(null, new JSONObject().put("statusBarColor", "red")));
    }

    @Test
    public void processTextListsTheTextActionsOfThePackageManager() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.translate";
        info.activityInfo.name = "org.example.translate.Translate";
        info.nonLocalizedLabel = "Translate";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);

        Map<String, String> actions = new HashMap<>();
        actions.put("org.example.translate.Translate", "Translate");
        assertEquals(Arrays.asList("success", actions), DartSide.call(engine, StandardMethodCodec.INSTANCE,
                "flutter/processtext", "ProcessText.queryTextActions", null));
        assertSame(activity.getPackageManager(), engine.processText.target);
    }

    @Test
    public void platformViewsAreRoutedToTheControllerThatOwnsTheId() {
        PlatformViewsController older = (PlatformViewsController) engine.platformViews.target;
        PlatformViewsController2 newer = (PlatformViewsController2) engine.platformViews.payload;
        viewCall("createView", 5);
        viewCall("createLayer", 7);
        assertTrue(newer.platformViews.views.containsKey(5));
        assertTrue(older.channelHandler.views.containsKey(7));
        assertEquals(Arrays.asList("success", 0L), viewCall("createTexture", 8));
        assertTrue(older.channelHandler.views.containsKey(8));

        viewCall("setDirection", 5, "direction", 1);
        viewCall("setDirection", 7, "direction", 0);
        assertEquals(Integer.valueOf(1), newer.platformViews.directions.get(5));
        assertEquals(Integer.valueOf(0), older.channelHandler.directions.get(7));
        viewCall("touch", 5);
        viewCall("touch", 7);
        assertEquals(5, newer.platformViews.touches.get(0).viewId);
        assertEquals(7, older.channelHandler.touches.get(0).viewId);
        viewCall("offset", 7, "top", 1.0, "left", 2.0);
        assertEquals(1.0f, older.channelHandler.views.get(7).getX(), 0f);
        // Views of the newer controller are neither offset nor resized, and no answer comes.
        viewCall("offset", 5, "top", 3.0, "left", 4.0);
        assertEquals(0f, newer.platformViews.views.get(5).getX(), 0f);
        assertEquals(Collections.emptyList(), viewCall("resize", 5, "width", 10, "height", 20));
        assertEquals(Arrays.asList("success", null), viewCall("resize", 7, "width", 10, "height", 20));
        assertEquals(10, older.channelHandler.views.get(7).getLayoutParams().width);
        viewCall("synchronize", -1, "enabled", true);
        assertTrue(older.synchronizeToNativeViewHierarchy);

        SurfaceView newView = newer.getPlatformViewById(5);
        assertSame(newView, engine.platformViews.getPlatformViewById(5));
        assertSame(older.getPlatformViewById(7), engine.platformViews.getPlatformViewById(7));
        assertFalse(engine.platformViews.usesVirtualDisplay(5));
        assertTrue(engine.platformViews.usesVirtualDisplay(7));

        viewCall("dispose", 5);
        viewCall("dispose", 7);
        assertFalse(newer.platformViews.views.containsKey(5));
        assertFalse(older.channelHandler.views.containsKey(7));
        assertEquals(Collections.singletonList("notImplemented"), viewCall("scroll", 5));
    }

    @Test
    public void platformViewsDelegateAttachesDetachesAndReportsSurfaceControl() {
        PlatformViewsController older = (PlatformViewsController) engine.platformViews.target;
        PlatformViewsController2 newer = (PlatformViewsController2) engine.platformViews.payload;
        io.flutter.view.AccessibilityBridge accessibility = new io.flutter.view.AccessibilityBridge();
        engine.platformViews.attachAccessibilityBridge(accessibility);
        assertSame(accessibility, older.accessibilityEventsDelegate.accessibilityBridge);
        assertSame(accessibility, newer.accessibilityEventsDelegate.accessibilityBridge);
        engine.platformViews.detachAccessibilityBridge();
        assertNull(older.accessibilityEventsDelegate.accessibilityBridge);
        assertNull(newer.accessibilityEventsDelegate.accessibilityBridge);

        assertFalse(engine.platformViews.isSurfaceControlEnabled());
        newer.flutterJNI = new FlutterJNI(true);
        assertTrue(engine.platformViews.isSurfaceControlEnabled());
    }

    @Test
    public void messageChannelRepliesEncodeWithTheChannelCodec() {
        BasicMessageChannel channel = new BasicMessageChannel(engine.messenger, "app.echo",
                new StandardMethodCodec(), null);
        channel.setMessageHandler((message, reply) -> reply.sendEvent(Arrays.asList("ok", message)));
        List<Object> replies = new ArrayList<>();
        engine.messenger.sendFromDart("app.echo", StandardMethodCodec.INSTANCE.encodeMessage(7),
                bytes -> replies.add(StandardMethodCodec.INSTANCE.decodeMessage(bytes)));
        assertEquals(Collections.singletonList(Arrays.asList("ok", 7)), replies);

        channel.setMessageHandler(null);
        engine.messenger.sendFromDart("app.echo", StandardMethodCodec.INSTANCE.encodeMessage(8), replies::add);
        assertEquals(Arrays.asList(Arrays.asList("ok", 7), null), replies);
    }

    @Test
    public void dartCallbackDescribesItsEntryPoint() {
        PlatformBridge callback = new PlatformBridge(activity.getAssets(), "/data/flutter_assets",
                new FlutterCallbackInformation("package:app/main.dart", "dispatcher"));
        assertEquals("DartCallback( bundle path: /data/flutter_assets, library path: package:app/main.dart,"
                + " function: dispatcher )", callback.toString());
    }

    private List<Object> viewCall(String method, int id, Object... more) {
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        for (int i = 0; i < more.length; i += 2) {
            args.put((String) more[i], more[i + 1]);
        }
        return DartSide.call(engine, StandardMethodCodec.INSTANCE, "flutter/platform_views", method, args);
    }
}
