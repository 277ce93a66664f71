/*
 * Printer task whose $arity picks the action: 0 connects without forcing, 1 closes and forgets the
 * current link while leaving the connection usable, 2 reports whether a link is open, and any
 * other value builds a status map. Cases 0 and 1 return Unit, case 2 a Boolean, and the status
 * case a map with a "connected" key.
 */
package printer.connection;

import java.util.Map;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.ZebraPrinter;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class PrinterStatusTask implements Function0 {
    public final int $arity;

    public final PrinterConnection owner;

    public PrinterStatusTask(PrinterConnection printerConnection, int i) {
        this.$arity = i;
        this.owner = printerConnection;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                // Without force, an already open link is kept, so repeating this call is cheap.
                this.owner.connect(false);
                break;
            case 1:
                {
                    PrinterConnection printerConnection = this.owner;
                    // Errors from close are ignored so that the fields are always cleared and a
                    // later connect starts fresh.
                    try {
                        BluetoothConnection link = printerConnection.connection;
                        if (link != null) {
                            link.close();
                        }
                    } catch (Exception unused) {
                    }
                    printerConnection.connection = null;
                    printerConnection.statusProvider = null;
                    break;
                }
            case 2:
                {
                    BluetoothConnection link = this.owner.connection;
                    // True only when a link exists and its open flag isConnected is set.
                    return link != null && link.isConnected;
                }
            default:
                {
                    PrinterConnection printerConnection = this.owner;
                    // The provider is read once; if a concurrent disconnect clears it, this call
                    // still uses the copy it took.
                    ZebraPrinter statusProvider = printerConnection.statusProvider;
                    Map map;
                    if (statusProvider != null) {
                        // getCurrentStatus queries the printer, so this case needs a working link
                        // and fails with its error if the printer does not answer.
                        PrinterStatus fetchStatus = statusProvider.getCurrentStatus();
                        BluetoothConnection link = printerConnection.connection;
                        // "connected" is recomputed from the link rather than assumed, so it can
                        // be false even when a provider exists.
                        boolean connected = link != null && link.isConnected;
                        map = MapsKt.mapOf(new Pair[] {
                                new Pair("connected", connected),
                                new Pair("isReadyToPrint", fetchStatus.isReadyToPrint),
                                new Pair("isPaperOut", fetchStatus.isPaperOut),
                                new Pair("isHeadOpen", fetchStatus.isHeadOpen),
                                new Pair("isPaused", fetchStatus.isPaused),
                                new Pair("isReceiveBufferFull", fetchStatus.isReceiveBufferFull),
                                new Pair("isPartialFormatInProgress", fetchStatus.isPartialFormatInProgress)});
                    } else {
                        // Without a status provider, that is before any successful connect or
                        // after a disconnect, the map holds only connected=false.
                        map = MapsKt.mapOf(new Pair("connected", Boolean.FALSE));
                    }
                    return map;
                }
        }
        // Cases 0 and 1 return Unit.INSTANCE once their work is done.
        return Unit.INSTANCE;
    }
}
