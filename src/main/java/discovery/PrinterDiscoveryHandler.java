package discovery;

import android.os.Handler;
import android.os.Looper;

import printer.connection.MainThreadRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchRunnable;
import app.scheduling.ActionRunnable;

import kotlin.LazyKt;

import kotlin.Lazy;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reports Bluetooth printer discovery to Dart on the plugin channel; every report is posted to
 * the main looper. started is set by "startDiscovery" and cleared when discovery ends.
 */
public final class PrinterDiscoveryHandler {
    public final MethodChannel channel;

    public final AtomicBoolean started = new AtomicBoolean(false);

    public final Lazy lazyHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    public PrinterDiscoveryHandler(MethodChannel channel) {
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
