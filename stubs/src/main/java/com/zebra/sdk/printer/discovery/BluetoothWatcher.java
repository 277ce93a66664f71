// Stand-in for the label-printer SDK's discovery state.
package com.zebra.sdk.printer.discovery;

import app.webview.ActionReceiver;

import discovery.PrinterDiscoveryHandler;

public final class BluetoothWatcher {
    public final PrinterDiscoveryHandler controller;
    public BluetoothReceiver receiver;
    public ActionReceiver adapterStateReceiver;

    public BluetoothWatcher(PrinterDiscoveryHandler controller) {
        this.controller = controller;
    }
}
