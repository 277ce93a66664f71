// Stand-in for the label-printer SDK's MAC address normaliser.
package com.zebra.sdk.comm.internal;

public final class BluetoothHelper {
    private BluetoothHelper() {
    }

    /** Upper case, with colons between the six bytes ("ac3fa4010203" -> "AC:3F:A4:01:02:03"). */
    public static String formatMacAddress(String mac) {
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
        if (hex.length() != 12) {
            return mac.toUpperCase();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            out.append(i == 0 ? "" : ":").append(hex, i, i + 2);
        }
        return out.toString();
    }
}
