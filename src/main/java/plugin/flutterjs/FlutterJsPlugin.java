/*
 * Flutter plugin that, when attached to an engine, registers itself as the handler of one method
 * channel. It answers getPlatformVersion with the Android release string and reports every other
 * method as not implemented. Detaching only null-checks the binding.
 */
package plugin.flutterjs;

import android.os.Build;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel.Result;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterJsPlugin implements FlutterPlugin, MethodCallHandler {

  static {
    new LinkedHashMap();
  }

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
    Intrinsics.checkNotNullExpressionValue(flutterPluginBinding.getApplicationContext(), "getApplicationContext(...)");
    BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
    Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
    // The channel name must match the one used on the Dart side, or calls never reach this
    // handler.
    new MethodChannel("io.abner.flutter_js", binaryMessenger).setMethodCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
  }

  @Override
  public final void onMethodCall(MethodCall call, Result result) {
    Intrinsics.checkNotNullParameter(call, "call");
    if (call.method.equals("getPlatformVersion")) {
      String version = "Android " + Build.VERSION.RELEASE;
      // For example, a device on release 14 replies "Android 14".
      result.success(version);
      return;
    }
    // For any other method name, the Dart caller receives a not-implemented result instead of a
    // value.
    result.notImplemented();
  }
}
