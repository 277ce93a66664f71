/*
 * Starts a Bluetooth LE scan once a permission request has been answered, then answers the Flutter
 * method call. The constructor captures the call's Result, the scan settings and the filter lists.
 * onPermissionResult checks the permission, the adapter state and the scanner, then builds
 * ScanSettings and one or more ScanFilters for each requested criterion. It then resets the
 * plugin's scan bookkeeping and starts the scan with the plugin's callback. Each early exit
 * answers the Result with a "startScan" error, and a scan that starts answers success(true).
 */
package app.dispatch;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.flutter.plugin.common.MethodChannel.Result;

/**
 * Used once per scan request: all inputs are fixed at construction and read only when the
 * permission answer arrives.
 */
public final class BleScanStarter implements PermissionCallback {
    public final BluetoothPlugin plugin;
    public final Result result;
    public final int scanMode;
    public final boolean legacy;
    /**
     * Entries are UUID strings that pass through BluetoothPlugin.normalizeUuid before parsing;
     * deviceAddresses and deviceNames hold plain strings, one filter each.
     */
    public final List serviceUuids;
    public final List deviceAddresses;
    public final List deviceNames;
    public final List extraFilters;
    public final List manufacturerFilters;
    public final List serviceDataFilters;
    /**
     * Installed on the plugin only after every check and every filter build has succeeded, just
     * before the scan starts.
     */
    public final HashMap scanState;

    public BleScanStarter(BluetoothPlugin plugin, Result result, int scanMode,
                          boolean legacy, List serviceUuids, List deviceAddresses,
                          List deviceNames, List extraFilters, List manufacturerFilters,
                          List serviceDataFilters, HashMap scanState) {
        this.plugin = plugin;
        this.result = result;
        this.scanMode = scanMode;
        this.legacy = legacy;
        this.serviceUuids = serviceUuids;
        this.deviceAddresses = deviceAddresses;
        this.deviceNames = deviceNames;
        this.extraFilters = extraFilters;
        this.manufacturerFilters = manufacturerFilters;
        this.serviceDataFilters = serviceDataFilters;
        this.scanState = scanState;
    }

    @Override
    public final void onPermissionResult(String permission, boolean granted) {
        BluetoothPlugin plugin = this.plugin;
        Result res = this.result;

        // A denied permission ends the call with an error naming that permission, and no scanner
        // or plugin state is touched.
        if (!granted) {
            res.error("startScan",
                    "Permission " + permission + " required to scan devices", null);
            return;
        }

        // getState() may throw; an exception is reported with the same message as an adapter that
        // is not on.
        try {
            // 12 is BluetoothAdapter.STATE_ON
            if (plugin.bluetoothAdapter.getState() != 12) {
                res.error("startScan", "Bluetooth must be turned on", null);
                return;
            }
        } catch (Exception e) {
            res.error("startScan", "Bluetooth must be turned on", null);
            return;
        }
        BluetoothLeScanner bluetoothLeScanner = plugin.bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            res.error("startScan", "getBluetoothLeScanner() is null. Is the Adapter on?", null);
            return;
        }

        // Scan mode and legacy flag come from the caller; PHY_LE_ALL_SUPPORTED lets the scan use
        // every PHY the controller supports.
        ScanSettings.Builder settings = new ScanSettings.Builder();
        settings.setScanMode(scanMode);
        settings.setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED);
        settings.setLegacy(legacy);


        // Each filter is a separate entry, so a device is reported when it matches any one of
        // them.
        List filters = new ArrayList();
        // A malformed UUID, a missing field or a mask of another length than its data fails the
        // scan with a "startScan" error.
        try {
            // service UUID, address and name filters
            for (int i = 0; i < serviceUuids.size(); i++) {
                ParcelUuid uuid = ParcelUuid.fromString(BluetoothPlugin.normalizeUuid(serviceUuids.get(i)));
                ScanFilter.Builder filter = new ScanFilter.Builder();
                filter.setServiceUuid(uuid);
                filters.add(filter.build());
            }
            for (int i = 0; i < deviceAddresses.size(); i++) {
                String address = (String) deviceAddresses.get(i);
                ScanFilter.Builder filter = new ScanFilter.Builder();
                filter.setDeviceAddress(address);
                filters.add(filter.build());
            }
            for (int i = 0; i < deviceNames.size(); i++) {
                String name = (String) deviceNames.get(i);
                ScanFilter.Builder filter = new ScanFilter.Builder();
                filter.setDeviceName(name);
                filters.add(filter.build());
            }

            // extra filters (not supported on older android versions): each value (bytes) matches
            // the start of the advertised complete name or of the advertised LE address
            for (int i = 0; Build.VERSION.SDK_INT >= 33 && i < extraFilters.size(); i++) {
                byte[] value = (byte[]) extraFilters.get(i);

                ScanFilter.Builder filter_names = new ScanFilter.Builder();
                ScanFilter f_names = ScanFilterHelper.forNames(filter_names, value).build();

                ScanFilter.Builder filter_addrs = new ScanFilter.Builder();
                ScanFilter f_addrs = ScanFilterHelper.forAddresses(filter_addrs, value).build();

                // Each value adds two filters, so three values add six.
                filters.add(f_names);
                filters.add(f_addrs);
            }

            for (int i = 0; i < manufacturerFilters.size(); i++) {
                HashMap map = (HashMap) manufacturerFilters.get(i);

                int manufacturerId = (int) map.get("manufacturer_id");
                byte[] data = (byte[]) map.get("data");
                byte[] mask = (byte[]) map.get("mask");

                ScanFilter.Builder filter = new ScanFilter.Builder();
                ScanFilter f;
                // An empty mask selects the overload without a mask; any other mask is passed with
                // its data.
                if (mask.length == 0) {

                    f = filter.setManufacturerData(manufacturerId, data).build();
                } else {
                    f = filter.setManufacturerData(manufacturerId, data, mask).build();
                }
                filters.add(f);
            }
            for (int i = 0; i < serviceDataFilters.size(); i++) {
                HashMap map = (HashMap) serviceDataFilters.get(i);

                String service = BluetoothPlugin.normalizeUuid((String) map.get("service"));
                byte[] data = (byte[]) map.get("data");
                byte[] mask = (byte[]) map.get("mask");

                ParcelUuid serviceUUID = ParcelUuid.fromString(service);
                ScanFilter.Builder filter = new ScanFilter.Builder();
                ScanFilter f;
                if (mask.length == 0) {
                    f = filter.setServiceData(serviceUUID, data).build();
                } else {
                    f = filter.setServiceData(serviceUUID, data, mask).build();
                }
                filters.add(f);
            }
        } catch (Exception e) {
            // The exception's message, which may be null, becomes the error message.
            res.error("startScan", e.getMessage(), null);
            return;
        }

        // Scan state and the result and count maps are reset before startScan, so the new scan
        // begins with empty results.
        plugin.scanState = scanState;
        plugin.scanResults.clear();
        plugin.scanCounts.clear();
        bluetoothLeScanner.startScan(filters, settings.build(), plugin.getScanCallback());
        // isScanning is set only after startScan has returned.
        plugin.isScanning = true;

        res.success(true);
    }
}
