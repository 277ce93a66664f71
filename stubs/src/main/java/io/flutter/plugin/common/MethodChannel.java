// Stand-in for the Flutter engine's method channel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * The one method-channel core: decodes platform calls for a handler and answers them through one
 * Result; invokes Dart methods and decodes their answers.
 */
public class MethodChannel {
    public final String name;
    public final BinaryMessenger messenger;
    public final MethodCodec codec;
    /** The handler last set, for the engine host. */
    public MethodCallHandler handler;

    public MethodChannel(String name, BinaryMessenger messenger) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.name = name;
        this.messenger = messenger;
        this.codec = codec;
    }

    /** Sets (or, with null, clears) the platform handler. A handler exception answers an error. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            IncomingResult result = new IncomingResult(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                result.error(e.getClass().getSimpleName(), e.getMessage(), null);
            }
        });
    }

    /** Invokes a Dart method; callback (may be null) gets the answer. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
                callback == null ? null : reply -> codec.decodeEnvelope(reply, callback));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    /** The result of one call: encodes the envelope and answers the binary reply once. */
    public static class IncomingResult implements Result {
        private final MethodCodec codec;
        private final BinaryMessenger.BinaryReply reply;
        private boolean answered;

        public IncomingResult(MethodCodec codec, BinaryMessenger.BinaryReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        private synchronized void answer(ByteBuffer envelope) {
            if (answered) {
                return;
            }
            answered = true;
            if (reply != null) {
                reply.reply(envelope);
            }
        }

        @Override
        public void notImplemented() {
            answer(null);
        }

        @Override
        public void success(Object result) {
            answer(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            answer(codec.encodeErrorEnvelope(code, message, details));
        }
    }
}
