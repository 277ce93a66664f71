package app.usbprinter;

import java.io.IOException;

import te.j_2;

public final class PrinterException extends IOException {
    /**
     * True only when no payload bytes were sent, so the whole payload may be resent once.
     */
    public final boolean retryable;

    public PrinterException(String message, boolean retryable) {
        super(message);
        j_2.e(message, "message");
        this.retryable = retryable;
    }
}
