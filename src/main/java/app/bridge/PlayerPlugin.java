package app.bridge;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * The player plugin: one engine and controller, the 10 player channels, and the video event
 * channel (method calls "listen" and "cancel"; events go back as success or error envelopes).
 */
public final class PlayerPlugin implements io.flutter.embedding.engine.plugins.FlutterPlugin, io.flutter.plugin.common.MethodChannel.MethodCallHandler {
    public static final String EVENTS = "app.player.events";

    private io.flutter.plugin.common.BinaryMessenger messenger;
    PlayerController controller;

    @Override
    public void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
        controller = new PlayerController(new ExoPlayerImpl(binding.getApplicationContext(), Looper.getMainLooper()));
        PlayerConfigCompanion.setUp(messenger, controller);
        new io.flutter.plugin.common.MethodChannel(EVENTS, messenger).setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        PlayerConfigCompanion.setUp(messenger, null);
        new io.flutter.plugin.common.MethodChannel(EVENTS, messenger).setMethodCallHandler(null);
        controller.cancel();
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        switch (call.method) {
            case "listen":
                controller.listen(new io.flutter.plugin.common.EventChannel.EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(EVENTS, io.flutter.plugin.common.StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(toMessage(event)), null);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        messenger.send(EVENTS, io.flutter.plugin.common.StandardMethodCodec.INSTANCE.encodeErrorEnvelope(code, message, details), null);
                    }
                });
                result.success(null);
                return;
            case "cancel":
                controller.cancel();
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    /**
     * The codec-encodable form of a player event.
     */
    private static Object toMessage(Object event) {
        Map<String, Object> message = new HashMap<>();
        if (event instanceof AudioTrackChangedEvent) {
            message.put("event", "audioTrackChanged");
            message.put("selectedTrackId", ((AudioTrackChangedEvent) event).selectedTrackId);
        } else {
            message.put("event", String.valueOf(event));
        }
        return message;
    }
}
