/*
 * An I/O failure from the USB printer path that carries a retryable flag; SwitchTask closes the
 * connection and retries once only when the flag is set.
 */
package app.usbprinter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterException extends IOException {
    public final boolean retryable;

    public PrinterException(String message, boolean retryable) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.retryable = retryable;
    }
}
