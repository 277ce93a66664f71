package app.bridge;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.exoplayer.ExoPlayerImpl;

/**
 * The player plugin: one engine and controller, the 10 player channels, and the video event
 * channel (method calls "listen" and "cancel"; events go back as success or error envelopes).
 */
public final class PlayerPlugin implements plugins.EnginePlugin, od.n_2 {
    public static final String EVENTS = "app.player.events";

    private messaging.Messenger messenger;
    PlayerController controller;

    @Override
    public void onAttachedToEngine(plugins.EngineBinding binding) {
        messenger = (messaging.Messenger) binding.binaryMessenger;
        controller = new PlayerController(new ExoPlayerImpl(binding.applicationContext, Looper.getMainLooper()));
        PlayerConfigCompanion.setUp(messenger, controller);
        new od.p_2(EVENTS, messenger).b(this);
    }

    @Override
    public void onDetachedFromEngine(plugins.EngineBinding binding) {
        PlayerConfigCompanion.setUp(messenger, null);
        new od.p_2(EVENTS, messenger).b(null);
        controller.cancel();
    }

    @Override
    public void onMethodCall(od.m_2 call, od.o result) {
        switch (call.a) {
            case "listen":
                controller.listen(new messaging.EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(EVENTS, messaging.StandardCodec.INSTANCE.encodeSuccessEnvelope(toMessage(event)), null);
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        messenger.send(EVENTS, messaging.StandardCodec.INSTANCE.encodeErrorEnvelope(code, message, details), null);
                    }
                });
                ((nd.o) result).b(null);
                return;
            case "cancel":
                controller.cancel();
                ((nd.o) result).b(null);
                return;
            default:
                ((nd.o) result).a();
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
