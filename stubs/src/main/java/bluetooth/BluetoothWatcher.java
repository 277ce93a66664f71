// Stand-in for the label-printer SDK's discovery state.
package bluetooth;

import app.webview.ActionReceiver;

import discovery.PrinterDiscoveryHandler;

import receivers.BluetoothReceiver;

public final class BluetoothWatcher {
    public final PrinterDiscoveryHandler controller;
    public BluetoothReceiver receiver;
    public ActionReceiver adapterStateReceiver;

    public BluetoothWatcher(PrinterDiscoveryHandler controller) {
        this.controller = controller;
    }
}
