package app;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the Dart side against the started app: one method call on a channel, its answer as a list
 * ("success", result), ("error", code, message, details) or ("notImplemented"); empty when none came.
 */
public final class DartSide {

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static List<Object> call(FlutterEngine engine, MethodCodec codec, String channel, String method, Object args) {
        List<Object> answer = new ArrayList<>();
        engine.messenger.sendFromDart(channel, codec.encodeMethodCall(new MethodCall(method, args)),
                reply -> codec.decodeEnvelope(reply, new MethodChannel.Result() {
                    @Override
                    public void notImplemented() {
                        answer.add("notImplemented");
                    }

                    @Override
                    public void success(Object result) {
                        answer.addAll(Arrays.asList("success", result));
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        answer.addAll(Arrays.asList("error", code, message, details));
                    }
                }));
        return answer;
    }

    /** Sends one message on a basic message channel; the decoded reply, or null when none came. */
    public static Object send(FlutterEngine engine, io.flutter.plugin.common.MessageCodec codec, String channel, Object message) {
        Object[] reply = new Object[1];
        engine.messenger.sendFromDart(channel, codec.encodeMessage(message), bytes -> reply[0] = codec.decodeMessage(bytes));
        return reply[0];
    }

    /** Idles the main looper until the answer has come (at most 10 s). */
    public static List<Object> await(List<Object> answer) {
        for (int i = 0; answer.isEmpty() && i < 1000; i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }
}
