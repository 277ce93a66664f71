// Stand-in for the label-printer SDK's Bluetooth discovery receiver.
package com.zebra.sdk.printer.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import discovery.PrinterDiscoveryHandler;

public class BluetoothReceiver extends BroadcastReceiver {
    private final BluetoothWatcher watcher;

    public BluetoothReceiver(BluetoothWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PrinterDiscoveryHandler handler = watcher.controller;
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            try {
                handler.foundPrinter(device.getAddress(), device.getName());
            } catch (SecurityException exception) {
                // Without BLUETOOTH_CONNECT the name cannot be read: discovery ends with an error.
                stop(context);
                handler.discoveryError(exception.getMessage());
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
            stop(context);
            handler.discoveryFinished();
        }
    }

    private void stop(Context context) {
        context.unregisterReceiver(this);
        context.unregisterReceiver(watcher.adapterStateReceiver);
    }
}
