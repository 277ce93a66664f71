package printer.connection;

import kd.a_2;

import kotlin.jvm.functions.Function2;

import od.f_2;

/**
 * Used as the compute function in the plugin's map, keyed by MAC address.
 */
public final class PrinterConnectionFactory implements Function2 {
    public final a_2 binding;

    public final ZebraPrinterPlugin owner;

    public PrinterConnectionFactory(a_2 binding, ZebraPrinterPlugin zebraPrinterPlugin) {
        this.binding = binding;
        this.owner = zebraPrinterPlugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrinterConnection printerConnection;
        String str = (String) obj;
        PrinterConnection existing = (PrinterConnection) obj2;
        // A live connection is kept; a missing or disposed one is replaced.
        if (existing != null && !existing.disposed.get()) {
            return existing;
        }
        f_2 binding = this.binding.c;

        printerConnection = new PrinterConnection(str, binding);
        ZebraPrinterPlugin zebraPrinterPlugin = this.owner;
        // Lets dispose remove exactly this instance from the plugin's map.
        printerConnection.pendingRemoval = new PrinterCallbackTask(zebraPrinterPlugin, str, printerConnection);
        return printerConnection;
    }
}
