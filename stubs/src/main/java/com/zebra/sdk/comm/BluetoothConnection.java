// Stand-in for the label-printer SDK's Bluetooth link.
package com.zebra.sdk.comm;

import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.zebra.sdk.comm.internal.BluetoothConnector;

import hc.c_2;

public class BluetoothConnection {
    /** Wait for the first answer byte, in ms. */
    public int maxTimeoutForRead;
    /** Silence that ends an answer, in ms. */
    public int timeToWaitForMoreData;
    /** Holder of the open socket. */
    public BluetoothConnector commLink;
    public OutputStream outputStream;
    public InputStream inputStream;
    /** Open flag. */
    public boolean isConnected;
    public BluetoothConnector connector;
    /** Friendly name. */
    public String friendlyName;
    /** MAC address. */
    public String macAddress;

    public static void throwWithPrefix(String prefix, Exception exception) throws c_2 {
        throw new c_2(prefix + exception.getMessage());
    }

    public void close() throws c_2 {
        isConnected = false;
        try {
            if (commLink != null && commLink.socket != null) {
                ((BluetoothSocket) commLink.socket).close();
            }
        } catch (IOException exception) {
            throw new c_2(exception.getMessage());
        }
    }

    public void write(byte[] data) throws c_2 {
        if (!isConnected) {
            throw new c_2("Connection is not open.");
        }
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException exception) {
            throw new c_2("Error writing to connection: " + exception.getMessage());
        }
    }

    /**
     * Sends the request and reads the answer: waits at most maxTimeoutForRead ms for the first byte,
     * then stops after timeToWaitForMoreData ms without data. Gives "" when nothing arrives or the link fails.
     */
    public String query(byte[] request) {
        try {
            write(request);
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            long deadline = SystemClock.uptimeMillis() + maxTimeoutForRead;
            while (SystemClock.uptimeMillis() < deadline) {
                int available = inputStream.available();
                if (available > 0) {
                    answer.write(buffer, 0, inputStream.read(buffer, 0, Math.min(available, buffer.length)));
                    deadline = SystemClock.uptimeMillis() + timeToWaitForMoreData;
                } else {
                    SystemClock.sleep(10);
                }
            }
            return answer.toString(StandardCharsets.UTF_8);
        } catch (c_2 | IOException exception) {
            return "";
        }
    }
}
