// Stand-in for the Flutter engine host: one messenger, the engine's own channels and the plugin registry.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import app.bridge2.PlatformBridge;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.systemchannels.MethodHandler;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

import java.util.ArrayList;

public class FlutterEngine {
    public final DartMessenger messenger = new DartMessenger();
    /** "flutter/platform" (kind 22). */
    public final PlatformBridge platform;
    /** "flutter/processtext" (kind 23). */
    public final PlatformBridge processText;
    /** Key responder (kind 4): handleEvent(KeyEvent, callback) per key event. */
    public final PlatformBridge keyResponder;
    /** Platform-views delegate over the older (target) and newer (payload) controllers. */
    public final PlatformBridge platformViews;
    public final FlutterPlugin.FlutterPluginBinding binding;
    /** The activity the engine runs in. */
    public final Activity activity;
    private final ArrayList<FlutterPlugin> attached = new ArrayList<>();

    /**
     * Takes an Activity; Flutter's engine takes a Context and is attached to an activity later.
     */
    public FlutterEngine(Activity activity) {
        this.activity = activity;
        platform = new PlatformBridge(messenger);
        MethodHandler platformHandler = (MethodHandler) ((MethodChannel) platform.target).handler;
        platformHandler.activity = activity;
        platformHandler.channel = new BasicMessageChannel(messenger, "flutter/keyevent",
                JSONMethodCodec.INSTANCE, null);
        keyResponder = new PlatformBridge(platformHandler);
        processText = new PlatformBridge(messenger, activity.getPackageManager());
        platformViews = new PlatformBridge(1, new PlatformViewsController(activity),
                new PlatformViewsController2(activity), true);
        new MethodChannel("flutter/platform_views", messenger).setMethodCallHandler(this::routeView);
        Context context = activity.getApplicationContext();
        binding = new FlutterPlugin.FlutterPluginBinding(context, messenger);
    }

    /** "flutter/platform_views": each method names a PlatformViewsHandler call; arguments are a map with "id". */
    private void routeView(MethodCall call, MethodChannel.Result result) {
        PlatformViewsChannel.PlatformViewsHandler views = platformViews;
        Object viewId = call.argument("id");
        int id = viewId == null ? -1 : ((Number) viewId).intValue();
        // These method names differ from Flutter's platform-views channel, which uses create,
        // dispose, resize, offset, touch, setDirection, clearFocus and
        // synchronizeToNativeViewHierarchy.
        switch (call.method) {
            case "createTexture":
                result.success(views.createTexture(new PlatformViewsChannel.PlatformViewCreationRequest(id)));
                return;
            case "createView":
                views.createView(new PlatformViewsChannel.PlatformViewCreationRequest(id));
                break;
            case "createLayer":
                views.createLayer(new PlatformViewsChannel.PlatformViewCreationRequest(id));
                break;
            case "dispose":
                views.dispose(id);
                break;
            case "clearFocus":
                views.clearFocus(id);
                break;
            case "setDirection":
                views.setDirection(id, ((Number) call.argument("direction")).intValue());
                break;
            case "touch":
                // Only the id is passed on; Flutter's touch also carries the pointer and
                // motion-event data.
                views.dispatchEvent(new PlatformViewsChannel.PlatformViewTouch(id));
                break;
            case "resize":
                views.resize(new PlatformViewsChannel.PlatformViewResizeRequest(id, ((Number) call.argument("width")).intValue(),
                        ((Number) call.argument("height")).intValue()), () -> result.success(null));
                return;
            case "offset":
                views.offset(id, ((Number) call.argument("top")).doubleValue(), ((Number) call.argument("left")).doubleValue());
                break;
            case "synchronize":
                views.synchronize(Boolean.TRUE.equals(call.argument("enabled")));
                break;
            default:
                result.notImplemented();
                return;
        }
        result.success(null);
    }

    public void attach(FlutterPlugin plugin) {
        // Adds the plugin even when one of its class is already attached; Flutter's registry logs
        // a warning and skips it.
        attached.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    /** Detaches every attached plugin, last attached first. */
    public void destroy() {
        for (int i = attached.size() - 1; i >= 0; i--) {
            attached.get(i).onDetachedFromEngine(binding);
        }
        attached.clear();
    }
}
