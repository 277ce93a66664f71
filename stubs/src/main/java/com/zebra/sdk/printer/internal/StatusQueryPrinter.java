// Stand-in for the label-printer SDK's printer with a status query.
package com.zebra.sdk.printer.internal;

import java.nio.charset.StandardCharsets;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.ZebraPrinter;

public class StatusQueryPrinter implements ZebraPrinter {
    private final BluetoothConnection link;

    /** mode: 1 ZPL, 0 CPCL; both answer the host status query here. */
    public StatusQueryPrinter(BluetoothConnection link, int mode) {
        this.link = link;
    }

    /**
     * Sends ~HS. The answer's first line is "aaa,b,c,dddd,eee,f,g,h,..." (b paper out, c paused,
     * f buffer full, h partial format), its second "mmm,n,o,p,..." (o head open, p ribbon out).
     * Ready when both lines came and no flag is set.
     */
    @Override
    public PrinterStatus getCurrentStatus() {
        PrinterStatus status = new PrinterStatus();
        String[] lines = link.query("~HS".getBytes(StandardCharsets.US_ASCII))
                .replaceAll("[\\x02\\x03\\r]", "").trim().split("\n");
        if (lines.length < 2) {
            return status;
        }
        String[] first = lines[0].trim().split(",");
        String[] second = lines[1].trim().split(",");
        if (first.length < 8 || second.length < 4) {
            return status;
        }
        status.isPaperOut = "1".equals(first[1]);
        status.isPaused = "1".equals(first[2]);
        status.isReceiveBufferFull = "1".equals(first[5]);
        status.isPartialFormatInProgress = "1".equals(first[7]);
        status.isHeadOpen = "1".equals(second[2]);
        status.isReadyToPrint = !(status.isPaperOut || status.isPaused || status.isReceiveBufferFull
                || status.isPartialFormatInProgress || status.isHeadOpen || "1".equals(second[3]));
        return status;
    }
}
