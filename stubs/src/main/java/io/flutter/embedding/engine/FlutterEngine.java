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
    public final plugins.EngineBinding binding;
    public final kd.a_2 pluginBinding;
    private final ArrayList<Object> attached = new ArrayList<>();

    public FlutterEngine(Activity activity) {
        platform = new PlatformBridge(messenger);
        handlers.MethodHandler platformHandler = ((messaging.MethodChannel) platform.target).handler;
        platformHandler.activity = activity;
        platformHandler.channel = new channels.MessageChannel(messenger, "flutter/keyevent",
                messaging.JsonCodec.INSTANCE, null);
        keyResponder = new PlatformBridge(platformHandler);
        processText = new PlatformBridge(messenger, activity.getPackageManager());
        Context context = activity.getApplicationContext();
        binding = new plugins.EngineBinding(context, messenger);
        pluginBinding = new kd.a_2(context, messenger);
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
