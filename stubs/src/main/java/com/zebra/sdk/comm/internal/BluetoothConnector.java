// Stand-in for the label-printer SDK's Bluetooth connection config.
package com.zebra.sdk.comm.internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnector {
    /** Address. */
    public String macAddress;
    /** Service UUID. */
    public String serviceUuid;
    /** The connected BluetoothSocket. */
    public Object socket;

    /** Opens the RFCOMM socket; the config then holds it. */
    public BluetoothConnector open() throws IOException {
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                .createRfcommSocketToServiceRecord(UUID.fromString(serviceUuid));
        socket.connect();
        this.socket = socket;
        return this;
    }
}
