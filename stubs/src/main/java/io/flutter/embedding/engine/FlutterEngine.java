// Stand-in for the Flutter engine host: one messenger, the engine's own channels and the plugin registry.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import app.bridge2.PlatformBridge;

import io.flutter.embedding.engine.dart.DartMessenger;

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
    public final plugins.EngineBinding binding;
    public final kd.a_2 pluginBinding;
    /** The activity the engine runs in. */
    public final Activity activity;
    private final ArrayList<Object> attached = new ArrayList<>();

    public FlutterEngine(Activity activity) {
        this.activity = activity;
        platform = new PlatformBridge(messenger);
        handlers.MethodHandler platformHandler = ((messaging.MethodChannel) platform.target).handler;
        platformHandler.activity = activity;
        platformHandler.channel = new channels.MessageChannel(messenger, "flutter/keyevent",
                messaging.JsonCodec.INSTANCE, null);
        keyResponder = new PlatformBridge(platformHandler);
        processText = new PlatformBridge(messenger, activity.getPackageManager());
        platformViews = new PlatformBridge(1, new io.flutter.plugin.platform.s_2(activity),
                new io.flutter.plugin.platform.r_2(activity), true);
        new od.p_2("flutter/platform_views", messenger).b((call, result) -> routeView(call, (nd.o) result));
        Context context = activity.getApplicationContext();
        binding = new plugins.EngineBinding(context, messenger);
        pluginBinding = new kd.a_2(context, messenger);
    }

    /** "flutter/platform_views": each method names a ViewHandler call; arguments are a map with "id". */
    private void routeView(od.m_2 call, nd.o result) {
        channels.ViewHandler views = platformViews;
        Object viewId = call.a("id");
        int id = viewId == null ? -1 : ((Number) viewId).intValue();
        switch (call.a) {
            case "createTexture":
                result.b(views.createTexture(new channels.CreationRequest(id)));
                return;
            case "createView":
                views.createView(new channels.CreationRequest(id));
                break;
            case "createLayer":
                views.createLayer(new channels.CreationRequest(id));
                break;
            case "dispose":
                views.dispose(id);
                break;
            case "clearFocus":
                views.clearFocus(id);
                break;
            case "setDirection":
                views.setDirection(id, ((Number) call.a("direction")).intValue());
                break;
            case "touch":
                views.dispatchEvent(new channels.TouchEvent(id));
                break;
            case "resize":
                views.resize(new channels.ResizeRequest(id, ((Number) call.a("width")).intValue(),
                        ((Number) call.a("height")).intValue()), () -> result.b(null));
                return;
            case "offset":
                views.offset(id, ((Number) call.a("top")).doubleValue(), ((Number) call.a("left")).doubleValue());
                break;
            case "synchronize":
                views.synchronize(Boolean.TRUE.equals(call.a("enabled")));
                break;
            default:
                result.a();
                return;
        }
        result.b(null);
    }

    public void attach(plugins.EnginePlugin plugin) {
        attached.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void attach(kd.b_2 plugin) {
        attached.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
    }

    /** Detaches every attached plugin, last attached first. */
    public void destroy() {
        for (int i = attached.size() - 1; i >= 0; i--) {
            Object plugin = attached.get(i);
            if (plugin instanceof plugins.EnginePlugin) {
                ((plugins.EnginePlugin) plugin).onDetachedFromEngine(binding);
            } else {
                ((kd.b_2) plugin).onDetachedFromEngine(pluginBinding);
            }
        }
        attached.clear();
    }
}
