/*
 * Tests the Zebra printer plugin over two kinds of channel: `zebra_utils` creates, disposes and
 * discovers printers, and each printer gets its own `PRINTER_<mac>` channel for connect, print and
 * status calls. Before each test a shadow Bluetooth adapter holds one bonded printer, and the test
 * keeps the RFCOMM socket the plugin talks to. A Dart-side handler on `zebra_utils` records every
 * call the plugin makes back to Dart in `dart`. Printer replies are queued with `answer` and
 * everything written to the printer is read with `printed`, so each test scripts a conversation
 * with the device.
 */
package printer.connection;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyMap;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import app.DartSide;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ZebraPrinterPluginTest {
    static final String MAC = "AC:3F:A4:01:02:03";
    /**
     * The reply for a method that has no handler or is not implemented.
     */
    static final List<Object> NONE = asList("notImplemented");
    // Host status; the first line's second field is paper out.
    static final String HS = "030,%s,0,1245,000,0,0,0\r\n000,0,0,0\r\n";

    private final FlutterEngine engine = DartSide.start().engine;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device = adapter.getRemoteDevice(MAC);
    private final List<String> dart = new ArrayList<>();
    private BluetoothSocket socket;

    @Before
    public void pairThePrinter() throws IOException {
        shadowOf(device).setName("ZQ520");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(java.util.Set.of(device));
        socket = device.createRfcommSocketToServiceRecord(null);
        // Messages the plugin sends to Dart on zebra_utils are decoded and stored as method and
        // arguments text; no reply is sent.
        engine.messenger.setDartHandler("zebra_utils", (message, reply) -> {
            io.flutter.plugin.common.MethodCall call = StandardMethodCodec.INSTANCE.decodeMethodCall(message);
            dart.add(call.method + " " + call.arguments);
        });
    }

    private List<Object> zebra(String method, Object args) {
        return DartSide.call(engine, StandardMethodCodec.INSTANCE, "zebra_utils", method, args);
    }

    private List<Object> printer(String method, Object args) throws InterruptedException {
        return DartSide.await(DartSide.call(engine, StandardMethodCodec.INSTANCE, "PRINTER_" + MAC, method, args));
    }

    /** What the printer answers to the next query. */
    private void answer(String text) throws IOException {
        shadowOf(socket).getInputStreamFeeder().write(text.getBytes());
    }

    private String printed() throws IOException {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Reads only what is already available, so it returns "" when nothing was written and does
        // not wait for more.
        return new String(sink.readNBytes(sink.available()));
    }

    private void printerAnswering() throws Exception {
        zebra("printerInstance", mac(MAC));
        // Queues the identity reply that connect reads from the printer.
        answer("V56.17.11Z");
    }

    private static List<Object> ok(Object value) {
        return asList("success", value);
    }

    private static List<Object> error(String code, String message) {
        return asList("error", code, message, null);
    }

    private static Map<String, String> mac(String value) {
        return singletonMap("macAddress", value);
    }

    @Test
    public void printerInstanceGivesOneConnectionPerMac() throws Exception {
        printerAnswering();
        assertEquals(ok(null), printer("connect", null));
        // The same live connection is kept.
        assertEquals(ok("PRINTER_" + MAC), zebra("printerInstance", mac(MAC)));
        assertEquals(ok(true), printer("isConnected", null));
        // Disposing by MAC removes that printer's channel handler, so status is no longer
        // implemented; disposing an unknown MAC still returns ok.
        assertEquals(ok(null), zebra("disposePrinter", mac(MAC)));
        assertEquals(ok(null), zebra("disposePrinter", mac("00:11:22:33:44:55")));
        assertEquals(NONE, printer("status", null));
        // Asking again for the same MAC gives the same channel name but a printer that is not
        // connected.
        assertEquals(ok("PRINTER_" + MAC), zebra("printerInstance", mac(MAC)));
        assertEquals(ok(false), printer("isConnected", null));
        // The channel's own "dispose" clears its handler.
        assertEquals(ok(null), printer("dispose", null));
        assertEquals(NONE, printer("isConnected", null));
        // A missing macAddress key and an empty string get the same error.
        List<Object> invalid = error("INVALID_ARGUMENT", "MAC Address cannot be null or empty");
        assertEquals(invalid, zebra("printerInstance", emptyMap()));
        assertEquals(invalid, zebra("printerInstance", mac("")));
        assertEquals(NONE, zebra("foo", null));
    }

    @Test
    public void detachOffTheMainThreadDisposesEveryPrinter() throws Exception {
        zebra("printerInstance", mac(MAC));
        zebra("printerInstance", mac("00:11:22:33:44:55"));
        // The join makes sure the detach on the other thread has returned before the checks run.
        Thread detach = new Thread(engine::destroy);
        detach.start();
        detach.join();
        // Until the main looper runs, the handler stays and the executor refuses work.
        assertEquals(error("DISPOSED", "Printer " + MAC + " has been disposed"), printer("status", null));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, both the printer channel and zebra_utils have lost their handlers.
        assertEquals(NONE, printer("status", null));
        assertEquals(NONE, zebra("printerInstance", mac(MAC)));
    }

    @Test
    public void connectOpensTheLinkOnce() throws Exception {
        printerAnswering();
        assertEquals(ok(null), printer("connect", null));
        // Connect writes the identity query twice and then ~JA, with the queued answer satisfying
        // it.
        assertTrue(printed().matches("(! U1 getvar \"appl.name\"\r\n){2}~JA"));
        assertEquals(ok(null), printer("connect", null));
        // A second connect on a live link writes nothing.
        assertEquals("", printed());
        printer("disconnect", null);
        shadowOf(socket).setConnectException(new IOException("refused"));
        // A connect failure is reported with code c_2 and the socket's message appended.
        assertEquals(error("c_2", "Could not connect to device: refused"), printer("connect", null));
    }

    @Test
    public void connectWithoutAnAnswerClosesTheLink() throws Exception {
        zebra("printerInstance", mac(MAC));
        // Eleven identity queries without an answer.
        assertEquals(error("vb_2", ""), printer("connect", null));
        // The failed identity check leaves the socket closed.
        assertFalse(socket.isConnected());
    }

    @Test
    public void disposeWhileConnectingClosesTheNewLink() throws Exception {
        ZebraPrinterPlugin plugin = new ZebraPrinterPlugin();
        // The test attaches its own plugin instance so it can reach the connection object for MAC
        // directly.
        engine.attach(plugin);
        zebra("printerInstance", mac(MAC));
        PrinterConnection printer = (PrinterConnection) plugin.connections.get(MAC);
        answer("V56.17.11Z");
        // blockConnect holds the connect inside the socket so dispose runs while it is in
        // progress; the loop below waits until the socket reports connected.
        shadowOf(socket).blockConnect();
        Throwable[] failed = {null};
        Thread connect = new Thread(() -> {
            try {
                printer.connect(false);
            } catch (Throwable thrown) {
                failed[0] = thrown;
            }
        });
        connect.start();
        while (!socket.isConnected()) Thread.sleep(10);
        printer.dispose();
        shadowOf(socket).unblockConnect();
        connect.join();
        // The connect ends with the disposed error, and the link it opened is closed and never
        // stored.
        assertEquals("Printer " + MAC + " has been disposed", failed[0].getMessage());
        assertFalse(socket.isConnected());
        assertEquals(null, printer.connection);
    }

    @Test
    public void printJobSendsAJobIdOnceWithin15Seconds() throws Exception {
        printerAnswering();
        Map<String, String> job = new HashMap<>();
        job.put("command", "^XA^XZ");
        // Without a jobId the call is rejected; both fields are needed.
        assertEquals(error("INVALID_ARGUMENT", "command and jobId are required"), printer("printJob", job));
        job.put("jobId", "j1");
        // Not connected yet: the write fails, connects once and retries.
        assertEquals(ok(true), printer("printJob", job));
        // The reconnect writes ~JA before the job.
        assertTrue(printed().endsWith("~JA^XA^XZ"));
        // The same jobId 15000 ms later is still a duplicate: the call returns false and nothing
        // is written. One more millisecond, 15001 ms after the first job, and it prints again, now
        // without ~JA since the link is still open.
        ShadowSystemClock.advanceBy(Duration.ofMillis(15000));
        assertEquals(ok(false), printer("printJob", job));
        assertEquals("", printed());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertEquals(ok(true), printer("printJob", job));
        assertEquals("^XA^XZ", printed());
        // Link down: the write fails and the one reconnect fails too.
        shadowOf(socket).getOutputStreamSink().close();
        job.put("jobId", "j2");
        // The error carries the message of the failed reconnect.
        assertEquals(error("c_2", "Could not connect to device: socket closed"), printer("printJob", job));
    }

    @Test
    public void sendCommandIsNeverDeduplicated() throws Exception {
        printerAnswering();
        // Unlike printJob, identical commands are written every time and each call returns true.
        assertEquals(ok(true), printer("sendCommand", singletonMap("command", "~HS")));
        assertEquals(ok(true), printer("sendCommand", singletonMap("command", "~HS")));
        assertTrue(printed().endsWith("~JA~HS~HS"));
        assertEquals(error("INVALID_ARGUMENT", "Command cannot be null"), printer("sendCommand", emptyMap()));
    }

    @Test
    public void statusIsComputedFromThePrintersAnswer() throws Exception {
        printerAnswering();
        printer("connect", null);
        assertEquals(ok(true), printer("isConnected", null));
        // With the paper field 0 the printer reports ready. The map is sorted by key so the
        // comparison does not depend on map order.
        answer(String.format(HS, "0"));
        assertEquals("{connected=true, isHeadOpen=false, isPaperOut=false, isPartialFormatInProgress=false, isPaused=false,"
                + " isReadyToPrint=true, isReceiveBufferFull=false}", new TreeMap<>((Map) printer("status", null).get(1)).toString());
        // Paper field 1 sets isPaperOut and clears isReadyToPrint.
        answer(String.format(HS, "1"));
        String paperOut = printer("status", null).toString();
        assertTrue(paperOut.contains("isPaperOut=true") && paperOut.contains("isReadyToPrint=false"));
        assertEquals(NONE, printer("foo", null));
        assertEquals(ok(null), printer("disconnect", null));
        assertEquals(ok(false), printer("isConnected", null));
        // Once disconnected, status reports only connected false.
        assertEquals(ok(singletonMap("connected", false)), printer("status", null));
    }

    /**
     * Sends a Bluetooth broadcast carrying the paired device and a state extra, then idles the
     * main looper so the plugin's receivers handle it before the caller continues.
     */
    private void broadcast(String action, int state) {
        Intent intent = new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra(BluetoothAdapter.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discoveryReportsFoundPrintersUntilItEnds() {
        shadowOf(adapter).setEnabled(false);
        assertEquals(error("c_2", "Bluetooth is off"), zebra("startDiscovery", null));
        shadowOf(adapter).setEnabled(true);
        assertEquals(ok(null), zebra("startDiscovery", null));
        assertTrue(adapter.isDiscovering());
        adapter.cancelDiscovery();
        // A second start returns ok, yet the adapter stays not discovering after the earlier
        // cancel.
        assertEquals(ok(null), zebra("startDiscovery", null));
        assertFalse(adapter.isDiscovering());
        broadcast(BluetoothDevice.ACTION_FOUND, 0);
        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_ON);
        // Between them, the two state changes add a single onDiscoveryFinished.
        broadcast(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_OFF);
        // Both receivers are gone.
        broadcast(BluetoothDevice.ACTION_FOUND, 0);
        zebra("startDiscovery", null);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, 0);
        // Without the connect permission the name cannot be read.
        zebra("startDiscovery", null);
        // With security exceptions on and the connect permission denied, reading the found
        // device's name fails, and the plugin reports an error followed by a finish.
        shadowOf(device).setShouldThrowSecurityExceptions(true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        broadcast(BluetoothDevice.ACTION_FOUND, 0);
        // The five entries trace the test: the first found device, the finish from the state
        // changes, and the finish from ACTION_DISCOVERY_FINISHED. Then come the permission error
        // and its finish; the found broadcast sent with no receivers adds nothing.
        assertEquals(asList("onDiscoveryPrinterFound {macAddress=" + MAC + ", deviceName=ZQ520}", "onDiscoveryFinished ",
                "onDiscoveryFinished ", "onDiscoveryError Bluetooth connect permission required.", "onDiscoveryFinished "), dart);
    }
}
