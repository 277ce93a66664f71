/*
 * Registers the USB printer handler when the plugin attaches to an engine, on a channel name that
 * the Dart side must match. Detaching only removes the handler from the channel.
 */
package app.usbprinter;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

/**
 * Sets a UsbPrinterChannel as the handler of the "com.example.app/usb_printer" method channel.
 */
public final class UsbPrinterPlugin implements FlutterPlugin {
    public MethodChannel methodChannel;
    public UsbPrinterChannel handler;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        // The handler gets the application context, not an activity.
        handler = new UsbPrinterChannel(binding.getApplicationContext());
        methodChannel = new MethodChannel("com.example.app/usb_printer", binding.getBinaryMessenger());
        methodChannel.setMethodCallHandler(handler);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops further calls on this channel from reaching it.
        methodChannel.setMethodCallHandler(null);
        methodChannel = null;
    }
}
