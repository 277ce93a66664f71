package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Attaches every plugin of the app to the engine.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine engine) {
        engine.attach(new plugin.flutterjs.FlutterJsPlugin());
        engine.attach(new app.bridge.PlayerPlugin());
        engine.attach(new printer.connection.ZebraPrinterPlugin());
        engine.attach(new quill.clipboard.bridge.ClipboardPlugin());
        engine.attach(new quavilix.QuaviLixPlugin(engine.activity));
        engine.attach(new app.usbprinter.UsbPrinterPlugin());
        engine.attach(new app.dispatch.BluetoothPlugin());
    }
}
