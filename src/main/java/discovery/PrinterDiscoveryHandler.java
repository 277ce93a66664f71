package discovery;

import android.os.Handler;
import android.os.Looper;

import printer.connection.MainThreadRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchRunnable;
import app.scheduling.ActionRunnable;

import d8.zc_2;

import ge.i_2;

import od.p_2;

/**
 * Reports Bluetooth printer discovery to Dart on the plugin channel; every report is posted to
 * the main looper. started is set by "startDiscovery" and cleared when discovery ends.
 */
public final class PrinterDiscoveryHandler {
    public final p_2 channel;

    public final AtomicBoolean started = new AtomicBoolean(false);

    public final i_2 lazyHandler = zc_2.b(() -> new Handler(Looper.getMainLooper()));

    public PrinterDiscoveryHandler(p_2 channel) {
        this.channel = channel;
    }

    public final void foundPrinter(String macAddress, String name) {
        // The String-last constructor stores name as second (deviceName), macAddress as third.
        post(new DispatchRunnable(this, macAddress, name, 2));
    }

    public final void discoveryFinished() {
        started.set(false);
        post(new MainThreadRunnable(7, this));
    }

    public final void discoveryError(String message) {
        started.set(false);
        post(new ActionRunnable(2, this, message));
    }

    private void post(Runnable runnable) {
        ((Handler) lazyHandler.getValue()).post(runnable);
    }
}
