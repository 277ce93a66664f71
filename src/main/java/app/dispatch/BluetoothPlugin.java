/*
 * Scans for BLE advertisements on behalf of Dart over the "ble_scan" method channel. startScan
 * copies the call's arguments, builds a BleScanStarter from them, and passes it the outcome of a
 * permission check. Scan results all arrive on one ScanCallback, which counts advertisements per
 * address, keeps the latest result, and reports to Dart on the main thread as scanState's
 * continuous setting allows. stopScan and detaching stop the scanner with that same callback and
 * clear isScanning.
 */
package app.dispatch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel.Result;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel;

/**
 * BLE scanning on the "ble_scan" channel. "startScan" arguments: scan_mode, legacy, service_uuids,
 * addresses, names, extra_filters, manufacturer_data, service_data, continuous (report every
 * advertisement of a device, not only the first). Results reach Dart as "onScanResult"
 * {address, name, rssi, count}; a failed scan as "onScanFailed" {error_code}.
 */
public final class BluetoothPlugin implements FlutterPlugin, MethodCallHandler {
    public MethodChannel methodChannel;

    public Context context;

    public BluetoothAdapter bluetoothAdapter;

    public LogLevel logLevel = LogLevel.DEBUG;

    public HashMap scanState = new HashMap();

    /** Address to the last ScanResult. */
    public final Map scanResults = new HashMap();

    /** Address to the number of advertisements seen. */
    public final Map scanCounts = new HashMap();

    public volatile boolean isScanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String address = result.getDevice().getAddress();
            // The count grows on every advertisement, reported or not; a device seen for the third
            // time gets count 3.
            int count = (Integer) scanCounts.getOrDefault(address, 0) + 1;
            scanCounts.put(address, count);
            // Map.put returns the previous result, so a non-null value means this address was
            // already seen.
            boolean seen = scanResults.put(address, result) != null;
            // A first sighting is always sent; repeats go out only when scanState holds
            // Boolean.TRUE under "continuous".
            if (seen && !Boolean.TRUE.equals(scanState.get("continuous"))) {
                return;
            }
            HashMap map = new HashMap();
            map.put("address", address);
            map.put("name", result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null);
            map.put("rssi", result.getRssi());
            map.put("count", count);
            invokeMethodUIThread("onScanResult", map);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clears the flag so stopScan will not try to stop a scan that has already failed.
            isScanning = false;
            HashMap map = new HashMap();
            map.put("error_code", errorCode);
            invokeMethodUIThread("onScanFailed", map);
        }
    };

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing BluetoothManager leaves the adapter null, which stopScan tolerates.
        bluetoothAdapter = manager != null ? manager.getAdapter() : null;
        methodChannel = new MethodChannel("ble_scan", binding.getBinaryMessenger());
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Stops any running scan before the handler is removed.
        stopScan();
        methodChannel.setMethodCallHandler(null);
        methodChannel = null;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        switch (call.method) {
            case "startScan": {
                // Copies map arguments into a new HashMap; any other argument gives an empty map,
                // so every option takes its default.
                HashMap args = call.arguments instanceof Map ? new HashMap((Map) call.arguments) : new HashMap();
                Object scanMode = args.get("scan_mode");
                // Defaults are scan mode 0 and legacy false, and each absent list option becomes
                // an empty list through list().
                BleScanStarter starter = new BleScanStarter(this, result,
                        scanMode != null ? (Integer) scanMode : 0, Boolean.TRUE.equals(args.get("legacy")),
                        list(args, "service_uuids"), list(args, "addresses"), list(args, "names"),
                        list(args, "extra_filters"), list(args, "manufacturer_data"),
                        list(args, "service_data"), args);
                // API 31 and later need BLUETOOTH_SCAN; earlier versions need fine location to
                // scan.
                checkPermission(Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_SCAN"
                        : "android.permission.ACCESS_FINE_LOCATION", starter);
                break;
            }
            case "stopScan":
                stopScan();
                result.success(true);
                break;
            default:
                result.notImplemented();
        }
    }

    public ScanCallback getScanCallback() {
        // stopScan passes this same instance, since the scanner identifies a scan by the callback
        // that started it.
        return scanCallback;
    }

    /** Logs through android Log when level is within logLevel. */
    public void log(LogLevel level, String message) {
        // The default DEBUG (ordinal 4) lets ERROR through DEBUG pass and drops VERBOSE (ordinal
        // 5); NONE is never logged.
        if (level != LogLevel.NONE && level.ordinal() <= logLevel.ordinal()) {
            // ERROR..VERBOSE (ordinals 1..5) are Log priorities 6..2.
            Log.println(7 - level.ordinal(), "BluetoothPlugin", message);
        }
    }

    /** 16- and 32-bit UUIDs become full lower-case 128-bit UUIDs on the Bluetooth base UUID. */
    public static String normalizeUuid(Object uuid) {
        // For example, "180D" becomes "0000180d" and then "0000180d-0000-1000-8000-00805f9b34fb";
        // lengths other than 4 or 8 pass through lowercased.
        String value = String.valueOf(uuid).toLowerCase();
        if (value.length() == 4) {
            value = "0000" + value;
        }
        return value.length() == 8 ? value + "-0000-1000-8000-00805f9b34fb" : value;
    }

    /** Answers the callback with whether the permission is held (no activity to request it). */
    private void checkPermission(String permission, PermissionCallback callback) {
        // The check runs synchronously, so the callback is invoked before checkPermission returns.
        callback.onPermissionResult(permission,
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    private void stopScan() {
        // The scanner is null when there is no adapter or Bluetooth is off.
        BluetoothLeScanner scanner = bluetoothAdapter != null && bluetoothAdapter.isEnabled()
                ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (isScanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        // Cleared even when no scanner call was made.
        isScanning = false;
    }

    private void invokeMethodUIThread(String method, HashMap arguments) {
        // Scan callbacks may arrive off the main thread, while Flutter channel calls must be made
        // on the platform thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, method, arguments, 0));
    }

    private static List list(Map args, String key) {
        Object value = args.get(key);
        // Non-null values are cast to List, so a value of another type fails the cast.
        return value != null ? (List) value : new ArrayList();
    }
}
