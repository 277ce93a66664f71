// Stand-in for the label-printer SDK's printer with a status query.
package com.zebra.sdk.printer;

public interface ZebraPrinter {
    PrinterStatus getCurrentStatus();
}
