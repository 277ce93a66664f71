// Stand-in for a merged lambda ThreadFactory of the label-printer plugin's runtime.
package e2;

import java.util.concurrent.ThreadFactory;

import printer.connection.PrinterConnection;

public final class f0_2 implements ThreadFactory {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 2: the printer thread of a PrinterConnection. */
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "printer-" + ((PrinterConnection) target).macAddress);
    }
}
