// Stand-in for the Flutter engine's platform and process-text channel handlers.
package io.flutter.embedding.engine.systemchannels;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.bridge2.PlatformBridge;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 4: "flutter/platform" (system overlays and style on the activity's window); its
 * {@link #channel} is also the key-event message channel. Kind 5: "flutter/processtext", the
 * PackageManager being the bridge's target.
 */
public class MethodHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final PlatformBridge bridge;
    public Object channel;
    /** Set by the engine host for kind 4. */
    public Activity activity;

    public MethodHandler(int kind, Object bridge) {
        this.kind = kind;
        this.bridge = (PlatformBridge) bridge;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (kind == 4 && "SystemChrome.setEnabledSystemUIOverlays".equals(call.method)) {
            showOverlays(PlatformBridge.parseSystemOverlays(bridge, (JSONArray) call.arguments));
            result.success(null);
        } else if (kind == 4 && "SystemChrome.setSystemUIOverlayStyle".equals(call.method)) {
            applyStyle(PlatformBridge.parseSystemUiStyle(bridge, (JSONObject) call.arguments));
            result.success(null);
        } else if (kind == 5 && "ProcessText.queryTextActions".equals(call.method)) {
            PackageManager pm = (PackageManager) bridge.target;
            List<ResolveInfo> infos = pm.queryIntentActivities(
                    new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0);
            HashMap<String, String> actions = new HashMap<>();
            for (ResolveInfo info : infos) {
                actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
            }
            result.success(actions);
        } else {
            // Every other call answers notImplemented; Flutter's platform channel also handles
            // clipboard, haptics, sounds and navigation calls.
            result.notImplemented();
        }
    }

    /** Hides the status bar without TOP_OVERLAYS and the navigation bar without BOTTOM_OVERLAYS. */
    private void showOverlays(List overlays) {
        // Only LAYOUT_STABLE starts here; Flutter also sets LAYOUT_HIDE_NAVIGATION and
        // LAYOUT_FULLSCREEN.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!overlays.contains(PlatformChannel.SystemUiOverlay.TOP_OVERLAYS)) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (!overlays.contains(PlatformChannel.SystemUiOverlay.BOTTOM_OVERLAYS)) {
            // IMMERSIVE_STICKY is added whenever the navigation bar hides; Flutter adds it only
            // for an empty overlay list.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** Applies the non-null fields; a DARK icon brightness asks for dark (light-bar) icons. */
    private void applyStyle(PlatformChannel.SystemChromeStyle chrome) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (chrome.statusBarColor != null) {
            window.setStatusBarColor(chrome.statusBarColor);
        }
        if (chrome.statusBarIconBrightness != null) {
            flags = chrome.statusBarIconBrightness == PlatformChannel.Brightness.DARK
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (chrome.systemNavigationBarColor != null) {
            window.setNavigationBarColor(chrome.systemNavigationBarColor);
        }
        if (chrome.systemNavigationBarIconBrightness != null) {
            flags = chrome.systemNavigationBarIconBrightness == PlatformChannel.Brightness.DARK
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (chrome.systemNavigationBarDividerColor != null && Build.VERSION.SDK_INT >= 28) {
            window.setNavigationBarDividerColor(chrome.systemNavigationBarDividerColor);
        }
        // Contrast-enforced fields are ignored; Flutter applies them on API 29 and up.
        decor.setSystemUiVisibility(flags);
    }
}
