// Stand-in for the label-printer SDK's status flags.
package com.zebra.sdk.printer;

public class PrinterStatus {
    /** Partial format in progress. */
    public boolean isPartialFormatInProgress;
    /** Head open. */
    public boolean isHeadOpen;
    /** Paper out. */
    public boolean isPaperOut;
    /** Receive buffer full. */
    public boolean isReceiveBufferFull;
    /** Paused. */
    public boolean isPaused;
    /** Ready to print. */
    public boolean isReadyToPrint;
}
