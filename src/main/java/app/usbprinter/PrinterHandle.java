package app.usbprinter;

/**
 * An open USB printer: its connection and bulk-out endpoint.
 */
public final class PrinterHandle {
    public final Object connection;
    public final Object outEndpoint;

    public PrinterHandle(Object connection, Object outEndpoint, Object inEndpoint) {
        this.connection = connection;
        this.outEndpoint = outEndpoint;
    }
}
