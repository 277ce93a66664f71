/*
 * Deferred task whose $arity picks one of two actions, chosen by the constructor used. Variant 0
 * prints a payload on a PrinterConnection and returns the result of print. Variant 1 removes a
 * connection from the plugin's connection map and returns Unit.
 */
package printer.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrinterCallbackTask implements Function0 {
    public final int $arity;

    public final PrinterConnection connection;

    public final String key;

    public final Object payload;

    /**
     * data becomes the key and payload the callback id, which are passed to print in that order.
     */
    public PrinterCallbackTask(PrinterConnection printerConnection, String data, String payload) {
        this.$arity = 0;
        this.connection = printerConnection;
        this.key = data;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return this.connection.print(this.key, (String) this.payload);
            // Removes the entry only while the key still maps to this exact connection, so a newer
            // connection stored under the same MAC survives.
            default:
                ((ZebraPrinterPlugin) this.payload).connections.remove(this.key, this.connection);
                return Unit.INSTANCE;
        }
    }

    /**
     * The factory stores this variant as PrinterConnection.pendingRemoval; dispose runs it.
     */
    public PrinterCallbackTask(ZebraPrinterPlugin plugin, String macAddress, PrinterConnection printerConnection) {
        this.$arity = 1;
        this.payload = plugin;
        this.key = macAddress;
        this.connection = printerConnection;
    }
}
