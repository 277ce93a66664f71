// Stand-in for the label-printer SDK's identity query.
package com.zebra.sdk.printer.internal;

import java.nio.charset.StandardCharsets;

import com.zebra.sdk.comm.BluetoothConnection;

public final class ApplicationNameQuery {
    private static final byte[] QUERY = "! U1 getvar \"appl.name\"\r\n".getBytes(StandardCharsets.US_ASCII);

    private ApplicationNameQuery() {
    }

    /** The printer's firmware identity, or "" when it does not answer. */
    public static String get(BluetoothConnection link) {
        return link.query(QUERY).replace("\"", "").trim();
    }
}
