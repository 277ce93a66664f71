// Stand-in for the Flutter engine's JSON message and method codec.
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * UTF-8 JSON text; decoded values are org.json objects, JSON null becomes null. A call is
 * {"method": .., "args": ..}; envelopes are [result] and [code, message, details].
 */
public class JsonCodec implements od.p_2.MethodCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null || !message.hasRemaining()) {
            return null;
        }
        ByteBuffer copy = message.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        try {
            return unwrap(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(od.m_2 call) {
        try {
            return encode(new JSONObject().put("method", call.a).put("args", JSONObject.wrap(call.b)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public channels.ChannelCall decodeMethodCall(ByteBuffer call) {
        JSONObject json = (JSONObject) decode(call);
        return new channels.ChannelCall((String) unwrap(json.opt("method")), unwrap(json.opt("args")));
    }

    @Override
    public void decodeEnvelope(ByteBuffer envelope, nd.o result) {
        JSONArray json = (JSONArray) decode(envelope);
        if (json == null) {
            result.a();
        } else if (json.length() == 1) {
            result.b(unwrap(json.opt(0)));
        } else {
            result.c((String) unwrap(json.opt(0)), (String) unwrap(json.opt(1)), unwrap(json.opt(2)));
        }
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
