/*
 * Calls the flutter_js method channel through a started engine. getPlatformVersion answers
 * "Android 15", every other method is not implemented, and a null method name comes back as an
 * error whose code is NullPointerException. A plugin attached or detached with a null binding
 * throws, and the channel keeps answering after the engine is destroyed.
 */
package plugin.flutterjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.DartSide;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;
import java.util.Collections;

import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterJsPluginTest {

    private final FlutterEngine engine = DartSide.start().engine;

    @Test
    public void getPlatformVersionAnswersTheAndroidRelease() {
        assertEquals(Arrays.asList("success", "Android 15"),
                DartSide.call(engine, StandardMethodCodec.INSTANCE, "io.abner.flutter_js", "getPlatformVersion", null));
    }

    @Test
    public void otherMethodsAreNotImplementedAndANullNameFails() {
        assertEquals(Collections.singletonList("notImplemented"),
                DartSide.call(engine, StandardMethodCodec.INSTANCE, "io.abner.flutter_js", "evaluate", "1 + 1"));
        // Only the first two reply elements, the tag and the code, are compared, leaving the
        // message out.
        assertEquals(Arrays.asList("error", "NullPointerException"),
                DartSide.call(engine, StandardMethodCodec.INSTANCE, "io.abner.flutter_js", null, null).subList(0, 2));
    }

    @Test
    public void attachAndDetachCheckTheirBinding() {
        FlutterJsPlugin plugin = new FlutterJsPlugin();
        assertThrows(NullPointerException.class, () -> plugin.onAttachedToEngine(null));
        assertThrows(NullPointerException.class, () -> plugin.onDetachedFromEngine(null));
        // The engine's detach leaves the channel's handler in place.
        engine.destroy();
        assertEquals(Arrays.asList("success", "Android 15"),
                DartSide.call(engine, StandardMethodCodec.INSTANCE, "io.abner.flutter_js", "getPlatformVersion", null));
    }
}
