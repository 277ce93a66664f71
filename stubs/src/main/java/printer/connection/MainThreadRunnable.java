// Stand-in for a merged lambda Runnable of the label-printer plugin's runtime.
package printer.connection;

import discovery.PrinterDiscoveryHandler;

public final class MainThreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((PrinterDiscoveryHandler) target).channel.invokeMethod("onDiscoveryFinished", "", null);
            return;
        }
        // Kind 8: the main-thread half of PrinterConnection.dispose.
        PrinterConnection connection = (PrinterConnection) target;
        connection.channel.setMethodCallHandler(null);
        PrinterCallbackTask pendingRemoval = connection.pendingRemoval;
        if (pendingRemoval != null) {
            pendingRemoval.invoke();
        }
    }
}
