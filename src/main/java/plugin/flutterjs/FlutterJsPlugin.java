package plugin.flutterjs;

import android.os.Build;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import plugins.EngineBinding;
import plugins.EnginePlugin;

import replies.ChannelResult;

import channels.CallHandler;
import channels.CallResult;
import channels.Channel;
import channels.ChannelCall;
import channels.Messenger;

public final class FlutterJsPlugin implements EnginePlugin, CallHandler {

  static {
    new LinkedHashMap();
  }

  @Override
  public final void onAttachedToEngine(EngineBinding flutterPluginBinding) {
    Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
    Intrinsics.checkNotNullExpressionValue(flutterPluginBinding.applicationContext, "getApplicationContext(...)");
    Messenger binaryMessenger = flutterPluginBinding.binaryMessenger;
    Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
    // Calls arriving under this channel name are handled by onMethodCall below.
    new Channel("io.abner.flutter_js", binaryMessenger).setCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(EngineBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
  }

  /**
   * Only getPlatformVersion is answered, with text such as "Android 13"; every other method name
   * gets notImplemented.
   */
  @Override
  public final void onMethodCall(ChannelCall call, CallResult result) {
    Intrinsics.checkNotNullParameter(call, "call");
    // A null method name would throw here rather than reach notImplemented.
    if (call.method.equals("getPlatformVersion")) {
      String version = "Android " + Build.VERSION.RELEASE;
      ((ChannelResult) result).success(version);
      return;
    }
    ((ChannelResult) result).notImplemented();
  }
}
