// Stand-in for the label-printer SDK's Bluetooth channel kinds.
package com.zebra.sdk.comm;

public enum BluetoothChannelType {
    PRINTING_CHANNEL,
    STATUS_CHANNEL
}
