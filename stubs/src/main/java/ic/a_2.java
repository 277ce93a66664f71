// Stand-in for the label-printer SDK's Bluetooth connection config.
package ic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

public class a_2 {
    /** Address. */
    public String a;
    /** Service UUID. */
    public String b;
    /** The connected BluetoothSocket. */
    public Object y;

    /** Opens the RFCOMM socket; the config then holds it. */
    public a_2 a() throws IOException {
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(a)
                .createRfcommSocketToServiceRecord(UUID.fromString(b));
        socket.connect();
        y = socket;
        return this;
    }
}
