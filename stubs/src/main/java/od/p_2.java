// Stand-in for the Flutter engine's method channel.
package od;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The one method-channel core: decodes platform calls for a handler and answers them through one
 * Result; invokes Dart methods and decodes their answers.
 */
public class p_2 extends channel.MethodChannel {
    public final String name;
    public final f_2 messenger;
    public final MethodCodec codec;

    public p_2(String name, f_2 messenger) {
        this(name, messenger, messaging.StandardCodec.INSTANCE);
    }

    protected p_2(String name, f_2 messenger, Object codec) {
        this.name = name;
        this.messenger = messenger;
        this.codec = (MethodCodec) codec;
    }

    /** Sets (or, with null, clears) the platform handler. A handler exception answers an error. */
    public void b(n_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Result result = new Result(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                result.c(e.getClass().getSimpleName(), e.getMessage(), null);
            }
        });
    }

    @Override
    public void a(String method, Object arguments, Object callback) {
        messenger.send(name, codec.encodeMethodCall(new m_2(method, arguments)),
                callback == null ? null : reply -> codec.decodeEnvelope(reply, (nd.o) callback));
    }

    /**
     * A method codec over a message codec: a call is [method, arguments], a success envelope
     * [result], an error envelope [code, message, details].
     */
    public interface MethodCodec extends messaging.MessageCodec {
        default ByteBuffer encodeMethodCall(m_2 call) {
            return encode(Arrays.asList(call.a, call.b));
        }

        default channels.ChannelCall decodeMethodCall(ByteBuffer call) {
            List list = (List) decode(call);
            return new channels.ChannelCall((String) list.get(0), list.get(1));
        }

        default ByteBuffer encodeSuccessEnvelope(Object result) {
            return encode(Collections.singletonList(result));
        }

        default ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
            return encode(Arrays.asList(code, message, details));
        }

        /** Hands the envelope to result: b for success, c for error, a for no answer. */
        default void decodeEnvelope(ByteBuffer envelope, nd.o result) {
            List list = (List) decode(envelope);
            if (list == null) {
                result.a();
            } else if (list.size() == 1) {
                result.b(list.get(0));
            } else {
                result.c((String) list.get(0), (String) list.get(1), list.get(2));
            }
        }
    }

    /** The result of one call: encodes the envelope and answers the binary reply once. */
    public static class Result implements channel.ChannelResult, channels.CallResult, replies.ChannelResult {
        private final MethodCodec codec;
        private final binary.BinaryReply reply;
        private boolean answered;

        public Result(MethodCodec codec, binary.BinaryReply reply) {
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
        public void a() {
            answer(null);
        }

        @Override
        public void b(Object result) {
            answer(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void c(String code, String message, Object details) {
            answer(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void success(Object result) {
            b(result);
        }

        @Override
        public void notImplemented() {
            a();
        }
    }
}
