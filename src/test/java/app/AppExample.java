package app;

import io.flutter.embedding.engine.FlutterEngine;

import java.nio.ByteBuffer;

import messaging.JsonCodec;
import messaging.StandardCodec;

import od.m_2;
import od.p_2;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's example: launches the main activity, then plays the Dart side with one call
 * on each channel and prints each reply. It asserts nothing and is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        FlutterEngine engine = Robolectric.buildActivity(MainActivity.class).setup().get().engine;
        call(engine, StandardCodec.INSTANCE, "io.abner.flutter_js", "getPlatformVersion", null);
        call(engine, StandardCodec.INSTANCE, "io.abner.flutter_js", "evaluate", null);
        call(engine, JsonCodec.INSTANCE, "flutter/platform", "SystemChrome.setEnabledSystemUIOverlays",
                new JSONArray().put("SystemUiOverlay.top"));
    }

    private static void call(FlutterEngine engine, p_2.MethodCodec codec, String channel, String method, Object args) {
        ByteBuffer message = codec.encodeMethodCall(new m_2(method, args));
        engine.messenger.sendFromDart(channel, message, reply -> codec.decodeEnvelope(reply, new nd.o() {
            @Override
            public void a() {
                System.out.println(channel + " " + method + " -> not implemented");
            }

            @Override
            public void b(Object result) {
                System.out.println(channel + " " + method + " -> success: " + result);
            }

            @Override
            public void c(String code, String text, Object details) {
                System.out.println(channel + " " + method + " -> error " + code + ": " + text);
            }
        }));
    }
}
