// Stand-in for a merged lambda ThreadFactory of the label-printer plugin's runtime.
package printer.connection;

import java.util.concurrent.ThreadFactory;

public final class PrinterThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object target;

    public PrinterThreadFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2: the printer thread of a PrinterConnection. */
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "printer-" + ((PrinterConnection) target).macAddress);
    }
}
