package printer.connection;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import app.DartSide;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import messaging.StandardCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ZebraPrinterPluginTest {
    static final String MAC = "AC:3F:A4:01:02:03";
    static final String ZPL_ID = "V56.17.11Z";
    // Host status: paper out (first line, 2nd field) as given.
    static final String HS = "\u0002030,%s,0,1245,000,0,0,0,000,0,0,0\u0003\r\n\u0002000,0,0,0,0,2,6,0,00000000,1,000\u0003\r\n";

    private final FlutterEngine engine = DartSide.start().engine;
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device = adapter.getRemoteDevice(MAC);
    private final List<String> dart = new ArrayList<>();
    private BluetoothSocket socket;

    @Before
    public void pairThePrinter() throws IOException {
        shadowOf(device).setName("ZQ520");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        engine.messenger.setDartHandler("zebra_utils", (message, reply) -> {
            od.m_2 call = StandardCodec.INSTANCE.decodeMethodCall(message);
            dart.add(call.a + " " + call.b);
        });
    }

    private List<Object> zebra(String method, Object args) {
        return DartSide.call(engine, StandardCodec.INSTANCE, "zebra_utils", method, args);
    }

    private List<Object> printer(String method, Object args) throws InterruptedException {
        return DartSide.await(DartSide.call(engine, StandardCodec.INSTANCE, "PRINTER_" + MAC, method, args));
    }

    /** What the printer answers to the next query. */
    private void answer(String text) throws IOException {
        shadowOf(socket).getInputStreamFeeder().write(text.getBytes(StandardCharsets.UTF_8));
    }

    private String printed() throws IOException {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static List<Object> ok(Object value) {
        return asList("success", value);
    }

    private static Map<String, String> mac(String value) {
        return Collections.singletonMap("macAddress", value);
    }

    @Test
    public void printerInstanceGivesOneConnectionPerMac() throws Exception {
        assertEquals(ok("PRINTER_" + MAC), zebra("printerInstance", mac(MAC)));
        answer(ZPL_ID);
        assertEquals(ok(null), printer("connect", null));
        // The same live connection is kept.
        assertEquals(ok("PRINTER_" + MAC), zebra("printerInstance", mac(MAC)));
        assertEquals(ok(true), printer("isConnected", null));
        assertEquals(ok(null), zebra("disposePrinter", mac(MAC)));
        assertEquals(ok(null), zebra("disposePrinter", mac("00:11:22:33:44:55")));
        assertEquals(asList("notImplemented"), printer("status", null));
        assertEquals(ok("PRINTER_" + MAC), zebra("printerInstance", mac(MAC)));
        assertEquals(ok(false), printer("isConnected", null));
        // "dispose" on the printer's channel clears its handler at once.
        assertEquals(ok(null), printer("dispose", null));
        assertEquals(asList("notImplemented"), printer("isConnected", null));
        List<Object> invalid = asList("error", "INVALID_ARGUMENT", "MAC Address cannot be null or empty", null);
        assertEquals(invalid, zebra("printerInstance", Collections.emptyMap()));
        assertEquals(invalid, zebra("printerInstance", mac("")));
        assertEquals(asList("notImplemented"), zebra("foo", null));
        zebra("printerInstance", mac(MAC));
        assertEquals(asList("notImplemented"), printer("foo", null));
    }

    @Test
    public void detachOffTheMainThreadDisposesEveryPrinter() throws Exception {
        zebra("printerInstance", mac(MAC));
        zebra("printerInstance", mac("00:11:22:33:44:55"));
        Thread detach = new Thread(engine::destroy);
        detach.start();
        detach.join();
        // Until the main looper runs, the handler is still set and the executor refuses work.
        assertEquals(asList("error", "DISPOSED", "Printer " + MAC + " has been disposed", null),
                printer("status", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("notImplemented"), printer("status", null));
        assertEquals(asList("notImplemented"), zebra("printerInstance", mac(MAC)));
    }

    @Test
    public void connectOpensTheLinkOnce() throws Exception {
        zebra("printerInstance", mac(MAC));
        answer(ZPL_ID);
        assertEquals(ok(null), printer("connect", null));
        assertTrue(printed().matches("(! U1 getvar \"appl.name\"\r\n){2}~JA"));
        assertEquals(ok(null), printer("connect", null));
        assertEquals("", printed());
    }

    @Test
    public void connectFailures() throws Exception {
        zebra("printerInstance", mac(MAC));
        // Eleven identity queries without an answer.
        assertEquals(asList("error", "vb_2", "", null), printer("connect", null));
        socket.close();
        shadowOf(socket).setConnectException(new IOException("refused"));
        assertEquals(asList("error", "c_2", "Could not connect to device: refused", null), printer("connect", null));
    }

    @Test
    public void printJobSendsAJobIdOnceWithin15Seconds() throws Exception {
        zebra("printerInstance", mac(MAC));
        Map<String, String> job = new java.util.HashMap<>();
        job.put("command", "^XA^FDHi^FS^XZ");
        assertEquals(asList("error", "INVALID_ARGUMENT", "command and jobId are required", null), printer("printJob", job));
        job.put("jobId", "j1");
        // Not connected yet: the write fails, connects once and retries.
        answer(ZPL_ID);
        assertEquals(ok(true), printer("printJob", job));
        assertTrue(printed().endsWith("~JA^XA^FDHi^FS^XZ"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(15000));
        assertEquals(ok(false), printer("printJob", job));
        assertEquals("", printed());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertEquals(ok(true), printer("printJob", job));
        assertEquals("^XA^FDHi^FS^XZ", printed());
        // Link down: the write fails and the one reconnect fails too.
        shadowOf(socket).getOutputStreamSink().close();
        job.put("jobId", "j2");
        assertEquals(asList("error", "c_2", "Could not connect to device: socket closed", null), printer("printJob", job));
    }

    @Test
    public void sendCommandIsNeverDeduplicated() throws Exception {
        zebra("printerInstance", mac(MAC));
        answer(ZPL_ID);
        assertEquals(ok(true), printer("sendCommand", Collections.singletonMap("command", "~HS")));
        assertEquals(ok(true), printer("sendCommand", Collections.singletonMap("command", "~HS")));
        assertTrue(printed().endsWith("~JA~HS~HS"));
        assertEquals(asList("error", "INVALID_ARGUMENT", "Command cannot be null", null),
                printer("sendCommand", Collections.emptyMap()));
    }

    @Test
    public void statusIsComputedFromThePrintersAnswer() throws Exception {
        zebra("printerInstance", mac(MAC));
        assertEquals(ok(Collections.singletonMap("connected", false)), printer("status", null));
        assertEquals(ok(false), printer("isConnected", null));
        answer(ZPL_ID);
        printer("connect", null);
        assertEquals(ok(true), printer("isConnected", null));
        answer(String.format(HS, "0"));
        Map status = (Map) printer("status", null).get(1);
        assertEquals(asList(true, true, false, false, false, false, false), asList(status.get("connected"),
                status.get("isReadyToPrint"), status.get("isPaperOut"), status.get("isHeadOpen"),
                status.get("isPaused"), status.get("isReceiveBufferFull"), status.get("isPartialFormatInProgress")));
        answer(String.format(HS, "1"));
        status = (Map) printer("status", null).get(1);
        assertEquals(asList(false, true), asList(status.get("isReadyToPrint"), status.get("isPaperOut")));
        assertEquals(ok(null), printer("disconnect", null));
        assertEquals(ok(false), printer("isConnected", null));
        assertEquals(ok(Collections.singletonMap("connected", false)), printer("status", null));
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent adapterState(int state) {
        return new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state);
    }

    @Test
    public void discoveryReportsFoundPrintersUntilItEnds() {
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        shadowOf(adapter).setEnabled(false);
        assertEquals(asList("error", "c_2", "Bluetooth is off", null), zebra("startDiscovery", null));
        shadowOf(adapter).setEnabled(true);
        assertEquals(ok(null), zebra("startDiscovery", null));
        assertTrue(adapter.isDiscovering());
        adapter.cancelDiscovery();
        assertEquals(ok(null), zebra("startDiscovery", null));
        assertFalse(adapter.isDiscovering());
        broadcast(found);
        broadcast(adapterState(BluetoothAdapter.STATE_ON));
        broadcast(adapterState(BluetoothAdapter.STATE_OFF));
        // Both receivers are gone.
        broadcast(found);
        assertEquals(asList("onDiscoveryPrinterFound {macAddress=" + MAC + ", deviceName=ZQ520}", "onDiscoveryFinished "), dart);
        dart.clear();
        zebra("startDiscovery", null);
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Without the connect permission the name cannot be read.
        zebra("startDiscovery", null);
        shadowOf(device).setShouldThrowSecurityExceptions(true);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        broadcast(found);
        assertEquals(asList("onDiscoveryFinished ", "onDiscoveryError Bluetooth connect permission required.",
                "onDiscoveryFinished "), dart);
    }
}
