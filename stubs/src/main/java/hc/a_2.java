// Stand-in for the label-printer SDK's Bluetooth link.
package hc;

import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class a_2 {
    /** Wait for the first answer byte, in ms. */
    public int a;
    /** Silence that ends an answer, in ms. */
    public int b;
    /** Holder of the open socket. */
    public ic.a_2 c;
    public OutputStream d;
    public InputStream e;
    /** Open flag. */
    public boolean f;
    public ic.a_2 g;
    /** Friendly name. */
    public String h;
    /** MAC address. */
    public String i;

    public static void d(String prefix, Exception exception) throws c_2 {
        throw new c_2(prefix + exception.getMessage());
    }

    public void b() throws c_2 {
        f = false;
        try {
            if (c != null && c.y != null) {
                ((BluetoothSocket) c.y).close();
            }
        } catch (IOException exception) {
            throw new c_2(exception.getMessage());
        }
    }

    public void f(byte[] data) throws c_2 {
        if (!f) {
            throw new c_2("Connection is not open.");
        }
        try {
            d.write(data);
            d.flush();
        } catch (IOException exception) {
            throw new c_2("Error writing to connection: " + exception.getMessage());
        }
    }

    /**
     * Sends the request and reads the answer: waits at most a ms for the first byte, then stops
     * after b ms without data. Gives "" when nothing arrives or the link fails.
     */
    public String query(byte[] request) {
        try {
            f(request);
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            long deadline = SystemClock.uptimeMillis() + a;
            while (SystemClock.uptimeMillis() < deadline) {
                int available = e.available();
                if (available > 0) {
                    answer.write(buffer, 0, e.read(buffer, 0, Math.min(available, buffer.length)));
                    deadline = SystemClock.uptimeMillis() + b;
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
