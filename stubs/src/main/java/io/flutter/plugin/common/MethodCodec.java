// Stand-in for the Flutter engine's method codec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A method codec over a message codec: a call is [method, arguments], a success envelope
 * [result], an error envelope [code, message, details].
 */
public interface MethodCodec extends MessageCodec {
    default ByteBuffer encodeMethodCall(MethodCall call) {
        return encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    default MethodCall decodeMethodCall(ByteBuffer call) {
        List list = (List) decodeMessage(call);
        return new MethodCall((String) list.get(0), list.get(1));
    }

    default ByteBuffer encodeSuccessEnvelope(Object result) {
        return encodeMessage(Collections.singletonList(result));
    }

    default ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encodeMessage(Arrays.asList(code, message, details));
    }

    /** Hands the envelope to result: success, error, or notImplemented for no answer. */
    default void decodeEnvelope(ByteBuffer envelope, MethodChannel.Result result) {
        List list = (List) decodeMessage(envelope);
        if (list == null) {
            result.notImplemented();
        } else if (list.size() == 1) {
            result.success(list.get(0));
        } else {
            result.error((String) list.get(0), (String) list.get(1), list.get(2));
        }
    }
}
