package printer.connection;

import android.content.Context;

import discovery.PrinterDiscoveryHandler;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kd.a_2;
import kd.b_2;

import od.f_2;
import od.m_2;
import od.n_2;
import od.o;
import od.p_2;

import te.v_2;

public final class ZebraPrinterPlugin implements b_2, n_2 {

    public a_2 pluginBinding;

    public p_2 channel;

    public PrinterDiscoveryHandler discoveryHandler;

    /**
     * MAC address to connection; entries leave through disposePrinter, detach, or a connection's
     * own pendingRemoval.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap<>();

    @Override
    public final void onAttachedToEngine(a_2 flutterPluginBinding) {
        pluginBinding = flutterPluginBinding;

        f_2 binding = flutterPluginBinding.c;
        channel = new p_2("zebra_utils", binding);

        channel.b(this);

        discoveryHandler = new PrinterDiscoveryHandler(channel);
    }

    @Override
    public final void onDetachedFromEngine(a_2 binding) {
        // Cleared first so no new calls arrive while connections are disposed.
        channel.b(null);

        ConcurrentHashMap map = connections;
        Collection<PrinterConnection> connections = map.values();
        Iterator<PrinterConnection> iterator = connections.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        // Cleared after every connection has been disposed.
        map.clear();
    }


    @Override
    public final void onMethodCall(m_2 call, o result) {
        String action = call.a;

        switch (action) {
            case "startDiscovery": {
                // Only the first call starts discovery; repeated calls report success without
                // starting again.
                if (!((AtomicBoolean) discoveryHandler.started).compareAndSet(false, true)) {
                    ((nd.o) result).b(null);
                    return;
                }
                // On failure the flag is reset so discovery can be retried.
                try {
                    Context context = pluginBinding.a;
                    com.zebra.sdk.printer.discovery.BluetoothDiscoverer.findPrinters(context, discoveryHandler);
                    ((nd.o) result).b(null);
                } catch (Exception e) {
                    ((AtomicBoolean) discoveryHandler.started).set(false);
                    ((nd.o) result).c(e.getClass().getSimpleName(), e.getMessage(), null);
                }
                break;
            }

            case "printerInstance": {
                String macAddress = (String) call.a("macAddress");

                ConcurrentHashMap map = connections;

                if (macAddress != null && !macAddress.isEmpty()) {
                    // compute is atomic per key, so concurrent calls for one address create at
                    // most one connection.
                    map.compute(macAddress, (new PrinterConnectionFactory(pluginBinding, this))::invoke);
                    // Matches the channel name PrinterConnection opens for this address.
                    String channelName = "PRINTER_".concat(macAddress);
                    ((nd.o) result).b(channelName);
                } else {
                    ((nd.o) result).c("INVALID_ARGUMENT", "MAC Address cannot be null or empty", null);
                }
                break;
            }

            case "disposePrinter": {
                String macAddress = (String) call.a("macAddress");
                PrinterConnection connection = (PrinterConnection) v_2.a(connections)
                        .remove(macAddress);
                // An unknown address is answered with success as well.
                if (connection != null) connection.dispose();
                ((nd.o) result).b(null);
                break;
            }

            default:
                ((nd.o) result).a();
        }

    }
}
