/*
 * Drives the "ble_scan" method channel of a Flutter engine under Robolectric, checking what
 * startScan and stopScan answer, which scan filters reach the shadow LE scanner, and which
 * onScanResult messages flow back to Dart. Each call goes through call, which encodes a method
 * call with the standard codec and returns the decoded reply as a list whose first item is
 * "success" or "error". Queued scan results only reach Dart after the main looper is idled, so the
 * Dart handler has to be registered before that step.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import app.DartSide;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPluginTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own started engine
     * and no Dart handler carries over.
     */
    private final FlutterEngine engine = DartSide.start().engine;

    private List<Object> call(String method, Object args) {
        return DartSide.call(engine, StandardMethodCodec.INSTANCE, "ble_scan", method, args);
    }

    @Test
    public void startScanResultsAndStopScan() {
        var app = RuntimeEnvironment.getApplication();
        var adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        var mac = "AA:BB:CC:DD:EE:FF";
        var dart = new ArrayList<>();
        // Records every message the plugin sends back to Dart on this channel, decoded with the
        // same codec, so the later assertion compares plain lists and maps.
        engine.messenger.setDartHandler("ble_scan", (m, r) -> dart.add(StandardMethodCodec.INSTANCE.decodeMessage(m)));
        var args = Map.of("service_uuids", asList("180D", "0000180f", "0000180a-0000-1000-8000-00805f9b34fb"),
                "addresses", asList(mac), "names", asList("P"));
        // The permission is checked before the adapter state, so with neither in place only the
        // permission error comes back.
        assertEquals("[error, startScan, Permission android.permission.BLUETOOTH_SCAN required to scan devices, null]",
                call("startScan", args).toString());
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN");
        assertEquals(asList("error", "startScan", "Bluetooth must be turned on", null), call("startScan", args));
        shadowOf(adapter).setEnabled(true);
        var scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(adapter.getRemoteDevice(mac),
                ScanRecord.parseFromBytes(new byte[] {2, 9, 'P'}), -60, 0));
        assertEquals(asList("success", true), call("startScan", args));
        // Filters keep the argument order: service UUIDs, then addresses, then names. The 4-digit
        // "180D" and the 8-digit "0000180f" are both widened to the full 128-bit lower-case form,
        // and a full UUID passes through unchanged.
        assertEquals("[0000180d-0000-1000-8000-00805f9b34fb, 0000180f-0000-1000-8000-00805f9b34fb, 0000180a-0000-1000-8000-00805f9b34fb, "
                + mac + ", P]", "" + scanner.getActiveScans().get(0).scanFilters().stream()
                .map(f -> f.getServiceUuid() != null ? f.getServiceUuid() : f.getDeviceAddress() != null ? f.getDeviceAddress() : f.getDeviceName()).toList());
        // Until the main looper is idled, the dart list stays empty.
        shadowOf(getMainLooper()).idle();
        assertEquals(asList(asList("onScanResult", Map.of("address", mac, "name", "P", "rssi", -60, "count", 1))), dart);
        assertEquals(asList("success", true), call("stopScan", null));
        // stopScan removes the scan that startScan registered, leaving none active.
        assertEquals(0, scanner.getActiveScans().size());
    }

    @Test
    public void badFiltersAreAnsweredAndExtraFiltersMatchTheAdvertisedBytes() {
        var app = RuntimeEnvironment.getApplication();
        var adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN");
        shadowOf(adapter).setEnabled(true);
        // The short UUID is padded to "000018zz" before parsing, and index 6 is its first 'z', so
        // the error quotes the padded text rather than the input.
        assertEquals(asList("error", "startScan", "Error at index 6 in: \"000018zz\"", null),
                call("startScan", Map.of("service_uuids", asList("18zz"))));
        var dart = new ArrayList<>();
        engine.messenger.setDartHandler("ble_scan", (m, r) -> dart.add(StandardMethodCodec.INSTANCE.decodeMessage(m)));
        var scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:01"),
                ScanRecord.parseFromBytes(new byte[] {2, 9, 'P'}), -60, 0));
        scanner.addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:02"),
                ScanRecord.parseFromBytes(new byte[] {3, 9, 'Q', '1'}), -50, 0));
        // extra_filters carries raw byte arrays, and both results were queued before the scan
        // started.
        assertEquals(asList("success", true), call("startScan", Map.of("extra_filters", asList(new byte[] {'Q'}))));
        shadowOf(getMainLooper()).idle();
        // Only the device whose advertised name starts with the value is reported.
        assertEquals(asList(asList("onScanResult", Map.of("address", "AA:BB:CC:DD:EE:02", "name", "Q1", "rssi", -50, "count", 1))), dart);
    }
}
