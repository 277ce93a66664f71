/*
 * Remapping function for ConcurrentHashMap.compute, called with a MAC address and the connection
 * currently stored for it. It keeps an existing connection that is not disposed; otherwise it
 * builds a new PrinterConnection on the plugin's messenger and attaches a removal task for that
 * MAC. Because compute runs atomically per key, two requests for one MAC cannot both create a
 * connection.
 */
package printer.connection;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.BinaryMessenger;

public final class PrinterConnectionFactory implements Function2 {
    public final FlutterPluginBinding binding;

    public final ZebraPrinterPlugin owner;

    public PrinterConnectionFactory(FlutterPluginBinding binding, ZebraPrinterPlugin zebraPrinterPlugin) {
        this.binding = binding;
        this.owner = zebraPrinterPlugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrinterConnection printerConnection;
        String str = (String) obj;
        PrinterConnection existing = (PrinterConnection) obj2;
        // A disposed connection that is still in the map is replaced rather than reused.
        if (existing != null && !existing.disposed.get()) {
            return existing;
        }
        BinaryMessenger binding = this.binding.getBinaryMessenger();

        printerConnection = new PrinterConnection(str, binding);
        ZebraPrinterPlugin zebraPrinterPlugin = this.owner;
        // The removal task captures this exact connection, so disposing it later removes only its
        // own entry.
        printerConnection.pendingRemoval = new PrinterCallbackTask(zebraPrinterPlugin, str, printerConnection);
        return printerConnection;
    }
}
