package printer.connection;

import java.util.Map;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.ZebraPrinter;

import ge.e_2;
import ge.l_2;

import he.t_2;

/**
 * $arity picks the job: 0 connects without forcing, 1 closes the link, 2 reports whether it is
 * open, any other value builds a status map.
 */
public final class PrinterStatusTask implements se.a_2 {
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
                this.owner.connect(false);
                break;
            case 1:
                {
                    PrinterConnection printerConnection = this.owner;
                    // Close errors are swallowed so both fields below are still cleared.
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
                    ZebraPrinter statusProvider = printerConnection.statusProvider;
                    Map map;
                    if (statusProvider != null) {
                        PrinterStatus fetchStatus = statusProvider.getCurrentStatus();
                        BluetoothConnection link = printerConnection.connection;
                        // The link state is read after the status fetch, so it may reflect a later
                        // moment.
                        boolean connected = link != null && link.isConnected;
                        map = t_2.f(new e_2[] {
                                new e_2("connected", connected),
                                new e_2("isReadyToPrint", fetchStatus.isReadyToPrint),
                                new e_2("isPaperOut", fetchStatus.isPaperOut),
                                new e_2("isHeadOpen", fetchStatus.isHeadOpen),
                                new e_2("isPaused", fetchStatus.isPaused),
                                new e_2("isReceiveBufferFull", fetchStatus.isReceiveBufferFull),
                                new e_2("isPartialFormatInProgress", fetchStatus.isPartialFormatInProgress)});
                    } else {
                        // Without a status provider only "connected" is reported; the other keys
                        // are absent.
                        map = t_2.e(new e_2("connected", Boolean.FALSE));
                    }
                    return map;
                }
        }
        // Cases 0 and 1 return l_2.a once their work is done.
        return l_2.a;
    }
}
