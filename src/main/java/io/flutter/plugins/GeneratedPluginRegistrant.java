package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Attaches every plugin of the app to the engine.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine engine) {
        engine.attach(new plugin.flutterjs.FlutterJsPlugin());
        engine.attach(new app.usbprinter.UsbPrinterPlugin());
        engine.attach(new app.dispatch.BluetoothPlugin());
    }
}
