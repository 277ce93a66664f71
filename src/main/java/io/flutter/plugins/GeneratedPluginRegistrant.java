/*
 * Registers the app's seven plugins with a FlutterEngine in a fixed order, and QuaviLixPlugin is
 * the only one built with an argument.
 */
package io.flutter.plugins;

import app.bridge.PlayerPlugin;
import app.dispatch.BluetoothPlugin;
import app.usbprinter.UsbPrinterPlugin;

import io.flutter.embedding.engine.FlutterEngine;

import plugin.flutterjs.FlutterJsPlugin;

import printer.connection.ZebraPrinterPlugin;

import quill.clipboard.bridge.ClipboardPlugin;

/**
 * Attaches every plugin of the app to the engine.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine engine) {
        engine.attach(new FlutterJsPlugin());
        engine.attach(new PlayerPlugin());
        engine.attach(new ZebraPrinterPlugin());
        engine.attach(new ClipboardPlugin());
        // The engine's activity is read once, here. If it is null, the plugin still clears data
        // but skips the restart, since handle checks activity for null.
        engine.attach(new quavilix.QuaviLixPlugin(engine.activity));
        engine.attach(new UsbPrinterPlugin());
        engine.attach(new BluetoothPlugin());
    }
}
