// Stand-in for the label-printer SDK's Bluetooth discovery.
package com.zebra.sdk.printer.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import app.webview.ActionReceiver;

import discovery.PrinterDiscoveryHandler;

public class BluetoothDiscoverer {
    /**
     * Starts Bluetooth discovery: found devices and the end go to the handler through
     * BluetoothReceiver; the adapter turning off ends it through ActionReceiver kind 5.
     */
    public static void findPrinters(Context context, PrinterDiscoveryHandler handler) throws hc.c_2 {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new hc.c_2("Bluetooth is off");
        }
        BluetoothWatcher watcher = new BluetoothWatcher(handler);
        watcher.receiver = new BluetoothReceiver(watcher);
        watcher.adapterStateReceiver = new ActionReceiver(5, watcher);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(watcher.receiver, filter);
        context.registerReceiver(watcher.adapterStateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        adapter.startDiscovery();
    }
}
