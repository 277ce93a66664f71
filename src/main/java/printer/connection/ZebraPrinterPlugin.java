/*
 * Flutter plugin that serves the "zebra_utils" channel and owns a map from MAC address to
 * PrinterConnection. startDiscovery runs a Bluetooth printer search at most once at a time,
 * printerInstance creates or reuses the connection for a MAC and returns its channel name, and
 * disposePrinter removes and disposes one. Detaching from the engine disposes every connection and
 * empties the map.
 */
package printer.connection;

import android.content.Context;

import com.zebra.sdk.printer.discovery.BluetoothDiscoverer;

import discovery.PrinterDiscoveryHandler;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ZebraPrinterPlugin implements FlutterPlugin, MethodCallHandler {

    public FlutterPluginBinding pluginBinding;

    public MethodChannel channel;

    public PrinterDiscoveryHandler discoveryHandler;

    /**
     * Keyed by MAC address; entries are added through compute and removed either here or by a
     * connection's removal task.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap<>();

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        pluginBinding = flutterPluginBinding;

        BinaryMessenger binding = flutterPluginBinding.getBinaryMessenger();
        channel = new MethodChannel("zebra_utils", binding);

        channel.setMethodCallHandler(this);

        discoveryHandler = new PrinterDiscoveryHandler(channel);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The channel handler is cleared first, so no new calls arrive while the connections are
        // being disposed.
        channel.setMethodCallHandler(null);

        ConcurrentHashMap map = connections;
        Collection<PrinterConnection> connections = map.values();
        // ConcurrentHashMap iterators are weakly consistent, so entries removed by dispose during
        // this loop cause no ConcurrentModificationException.
        Iterator<PrinterConnection> iterator = connections.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        // clear removes any entry that the connections' own removal tasks did not remove.
        map.clear();
    }


    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        String action = call.method;

        switch (action) {
            case "startDiscovery": {
                // A second call while a search is running succeeds at once without starting
                // another.
                if (!((AtomicBoolean) discoveryHandler.started).compareAndSet(false, true)) {
                    result.success(null);
                    return;
                }
                try {
                    Context context = pluginBinding.getApplicationContext();
                    BluetoothDiscoverer.findPrinters(context, discoveryHandler);
                    result.success(null);
                } catch (Exception e) {
                    ((AtomicBoolean) discoveryHandler.started).set(false);
                    result.error(e.getClass().getSimpleName(), e.getMessage(), null);
                }
                break;
            }

            case "printerInstance": {
                String macAddress = (String) call.argument("macAddress");

                ConcurrentHashMap map = connections;

                if (macAddress != null && !macAddress.isEmpty()) {
                    // compute runs the factory atomically for this MAC, so a repeated request
                    // returns the same live connection and therefore the same channel name.
                    map.compute(macAddress, (new PrinterConnectionFactory(pluginBinding, this))::invoke);
                    String channelName = "PRINTER_".concat(macAddress);
                    result.success(channelName);
                } else {
                    result.error("INVALID_ARGUMENT", "MAC Address cannot be null or empty", null);
                }
                break;
            }

            case "disposePrinter": {
                String macAddress = (String) call.argument("macAddress");
                // The entry is removed before dispose, so the connection's own removal task then
                // finds nothing to remove; an unknown MAC still reports success.
                PrinterConnection connection = (PrinterConnection) TypeIntrinsics.asMutableMap(connections)
                        .remove(macAddress);
                if (connection != null) connection.dispose();
                result.success(null);
                break;
            }

            default:
                result.notImplemented();
        }

    }
}
