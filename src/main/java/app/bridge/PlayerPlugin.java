/*
 * Connects one media player to Dart. Attaching builds the engine and its PlayerController,
 * registers the controller on the player channels through PlayerConfigCompanion, and handles
 * "listen" and "cancel" on the EVENTS method channel. "listen" gives the controller a sink that
 * encodes each event with toMessage and sends it back under the EVENTS name. Detaching clears
 * every handler set here and cancels the controller's sink.
 */
package app.bridge;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.exoplayer.ExoPlayerImpl;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

/**
 * The player plugin: one engine and controller, the 10 player channels, and the video event
 * channel (method calls "listen" and "cancel"; events go back as success or error envelopes).
 */
public final class PlayerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Names both the method channel for "listen"/"cancel" and the destination of each outgoing
     * event envelope.
     */
    public static final String EVENTS = "app.player.events";

    private BinaryMessenger messenger;
    PlayerController controller;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        messenger = binding.getBinaryMessenger();
        controller = new PlayerController(new ExoPlayerImpl(binding.getApplicationContext(), Looper.getMainLooper()));
        // The controller serves as the PlayerApi, so each player channel gets a MethodCallHandler
        // bound to it and to that channel's index.
        PlayerConfigCompanion.setUp(messenger, controller);
        new MethodChannel(EVENTS, messenger).setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // A null api makes setUp clear the handler of each player channel name registered on
        // attach.
        PlayerConfigCompanion.setUp(messenger, null);
        new MethodChannel(EVENTS, messenger).setMethodCallHandler(null);
        // Unhooks the sink holder from the event queue and drops the sink, so this plugin's sink
        // no longer receives events.
        controller.cancel();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "listen":
                // Each "listen" makes a new sink; PlayerController.listen overwrites the previous
                // one, so only the latest listener gets events.
                controller.listen(new EventChannel.EventSink() {
                    @Override
                    public void success(Object event) {
                        // The reply callback is null because no answer is expected for an event
                        // message.
                        messenger.send(EVENTS, StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(toMessage(event)), null);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        messenger.send(EVENTS, StandardMethodCodec.INSTANCE.encodeErrorEnvelope(code, message, details), null);
                    }
                });
                // Answered only after controller.listen has returned, which includes its flush of
                // already queued events.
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
        // An AudioTrackChangedEvent with id "a1" becomes {"event": "audioTrackChanged",
        // "selectedTrackId": "a1"}.
        if (event instanceof AudioTrackChangedEvent) {
            message.put("event", "audioTrackChanged");
            message.put("selectedTrackId", ((AudioTrackChangedEvent) event).selectedTrackId);
        } else {
            // Any other event is sent as its string form; a null event gives "null".
            message.put("event", String.valueOf(event));
        }
        return message;
    }
}
