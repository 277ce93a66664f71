// Stand-in for the Flutter engine's JSON message and method codec.
package io.flutter.plugin.common;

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
public class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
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
    public ByteBuffer encodeMethodCall(MethodCall call) {
        try {
            return encodeMessage(new JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer call) {
        // A message that is not an object throws ClassCastException here; Flutter's codec throws
        // IllegalArgumentException.
        JSONObject json = (JSONObject) decodeMessage(call);
        return new MethodCall((String) unwrap(json.opt("method")), unwrap(json.opt("args")));
    }

    @Override
    public void decodeEnvelope(ByteBuffer envelope, MethodChannel.Result result) {
        JSONArray json = (JSONArray) decodeMessage(envelope);
        if (json == null) {
            result.notImplemented();
        } else if (json.length() == 1) {
            result.success(unwrap(json.opt(0)));
        } else {
            // Any array not of length 1 is read as an error; Flutter requires exactly three items
            // and throws otherwise.
            result.error((String) unwrap(json.opt(0)), (String) unwrap(json.opt(1)), unwrap(json.opt(2)));
        }
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
