/*
 * Manages one Zebra printer over Bluetooth and exposes it on its own method channel. connect opens
 * a socket link, detects the printer language from the reply to a name query and publishes the
 * link and a status provider. print writes data over that link, reconnecting once on failure and
 * suppressing a repeated callback id for 15 seconds. dispose is one-way: it detaches the channel,
 * closes the link and shuts the single-thread executor down, after which connect, print and
 * postToExecutor all fail.
 */
package printer.connection;

import app.dispatch.DispatchRunnable;
import app.media.fragments.DispatchAdapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zebra.sdk.comm.BluetoothChannelType;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.internal.BluetoothConnector;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.internal.CpclIdentityPrefixes;
import com.zebra.sdk.printer.internal.StatusQueryPrinter;

import com.google.android.gms.internal.measurement.vb_2;

import com.zebra.sdk.printer.internal.ApplicationNameQuery;
import com.zebra.sdk.comm.internal.BluetoothHelper;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.MethodChannel.Result;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Holds the Bluetooth link, the recently printed keys and the method channel
 * of a single printer.
 */
public final class PrinterConnection {
    /**
     * Its name is "PRINTER_" plus the MAC, which is the same name the plugin hands back from
     * printerInstance.
     */
    public final MethodChannel channel;

    public final String macAddress;

    /**
     * Set once and never cleared; connect and print check it before doing any work.
     */
    public final AtomicBoolean disposed;

    /**
     * The main-thread Handler is created only on first use, which happens when dispose runs off
     * the main thread.
     */
    public final Lazy mainHandler;

    /**
     * Maps each recent callback id to the elapsedRealtime of its print; insertion order and the
     * 32-entry cap of variant 0 bound its size.
     */
    public final PrinterCache printerCache;

    /**
     * A single worker thread runs posted tasks one at a time in submission order.
     */
    public final ExecutorService executor;

    /**
     * Volatile because dispose may clear it from another thread; readers copy it into a local
     * before use.
     */
    public volatile BluetoothConnection connection;

    /**
     * Set by the factory right after construction, so it may be null on a connection built another
     * way.
     */
    public PrinterCallbackTask pendingRemoval;

    public volatile ZebraPrinter statusProvider;

    public PrinterConnection(String macAddress, BinaryMessenger binaryMessenger) {
        this.macAddress = macAddress;

        channel = new MethodChannel("PRINTER_".concat(macAddress), binaryMessenger);
        this.mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

        executor = Executors.newSingleThreadExecutor(new PrinterThreadFactory(2, this));

        disposed = new AtomicBoolean(false);

        printerCache = new PrinterCache(16, 0.75F, false, 0);

        channel.setMethodCallHandler(new DispatchAdapter(10, this));
    }

    public final void dispose() {
        // Only the first call gets past this check; any later call returns at once.
        if (!disposed.compareAndSet(false, true)) {

            return;
        }

        // Detaching the channel and removing the plugin entry are done on the main thread, either
        // directly or by posting to it.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            channel.setMethodCallHandler(null);
            PrinterCallbackTask pendingRemoval = this.pendingRemoval;
            if(pendingRemoval != null) {
                pendingRemoval.invoke();
            }
        } else {
            ((Handler) mainHandler.getValue()).post(new MainThreadRunnable(8, this));
        }

        // The field is cleared before closing, so code that reads it afterwards sees no link;
        // errors from close are ignored.
        BluetoothConnection oldConnection = connection;
        connection = null;
        statusProvider = null;
        if (oldConnection != null) {
            try {
                oldConnection.close();
            } catch (Exception ignored) { }
        }
        // shutdownNow drops queued tasks and tries to stop the running one; later postToExecutor
        // calls are rejected and report DISPOSED.
        executor.shutdownNow();
    }

    /**
     * Runs the task on the single-thread executor, or reports an error if the
     * executor has been shut down.
     */
    public final void postToExecutor(Result result, Function0 task) {
        try {
            // A disposed executor rejects the task, and the caller then gets an error result
            // instead of an exception.
            executor.execute(new DispatchRunnable(task, this, result, 3));
        } catch (RejectedExecutionException exception) {
            result.error("DISPOSED", "Printer " + macAddress + " has been disposed", null);
        }
    }

    /**
     * Opens the Bluetooth link unless one is already open (or force is set),
     * detects the printer language and sends "~JA".
     */
    public final void connect(boolean force) {
        try {
            if (disposed.get()) {
                throw new hc.c_2("Printer " + macAddress + " has been disposed");
            }

            // Without force, an existing link with its open flag set is reused as is.
            if (!force) {
                BluetoothConnection existing = connection;
                if (existing != null && existing.isConnected) {
                    return;
                }
            }

            try {
                BluetoothConnection existing = connection;
                if (existing != null) {
                    existing.close();
                }
            } catch (Exception ignored) { }

            // Clearing both fields here means a failure further on leaves the connection unlinked
            // rather than pointing at the closed link.
            connection = null;
            statusProvider = null;

            String address = BluetoothHelper.formatMacAddress(macAddress);
            BluetoothChannelType channelType = BluetoothChannelType.PRINTING_CHANNEL;

            BluetoothConnector config = new BluetoothConnector();
            // This UUID is the standard Serial Port Profile service used for the printing channel.
            config.serviceUuid = "00001101-0000-1000-8000-00805F9B34FB";
            config.macAddress = address;

            if (channelType == BluetoothChannelType.STATUS_CHANNEL)
                config.serviceUuid = "AEB33570-0B7B-11E3-8FFD-0800200C9A66";

            String remoteAddress = BluetoothHelper.formatMacAddress(macAddress);
            BluetoothConnection link = new BluetoothConnection();
            link.isConnected = false;
            link.friendlyName = "";
            link.connector = config;
            link.macAddress = remoteAddress;
            link.maxTimeoutForRead = 5000;
            link.timeToWaitForMoreData = 500;

            // An ongoing discovery scan slows socket connection attempts, so it is cancelled
            // before opening.
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                defaultAdapter.cancelDiscovery();
            }

            if (!link.isConnected) {
                try {
                    // The socket's output and input streams are captured only after open succeeds;
                    // on any failure the flag stays false and the error is rethrown with a prefix.
                    link.commLink = link.connector.open();
                    link.outputStream = ((BluetoothSocket) link.commLink.socket).getOutputStream();
                    link.inputStream = ((BluetoothSocket) link.commLink.socket).getInputStream();
                    link.isConnected = true;
                } catch (Exception exception) {
                    link.isConnected = false;
                    BluetoothConnection.throwWithPrefix("Could not connect to device: ", exception);
                    throw null;
                }
            }

            String name;
            try {
                // getRemoteDevice rejects a malformed address with IllegalArgumentException, which
                // is turned into a read error here.
                name = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(remoteAddress).getName();
            } catch (IllegalArgumentException exception) {
                throw new hc.c_2("Error reading from connection: " + exception.getMessage());
            }
            link.friendlyName = name;

            String[] prefixes = CpclIdentityPrefixes.PREFIXES;
            PrinterLanguage language = PrinterLanguage.ZPL;

            if (!link.isConnected) {
                throw new hc.c_2("Connection is not open.");
            }

            // Read up to ten times until the printer answers, then once more.
            int attempt = 0;
            String firmware = "";
            while (firmware.length() == 0) {
                int next = attempt + 1;
                if (attempt >= 10) {
                    break;
                }
                firmware = ApplicationNameQuery.get(link);
                attempt = next;
            }

            // This extra read replaces the first answer when it is non-empty, and otherwise keeps
            // it.
            String secondTry = ApplicationNameQuery.get(link);
            if (secondTry.length() > 0) firmware = secondTry;

            // No answer after eleven reads in all closes the link and fails the connect.
            if (firmware.length() == 0) {
                link.close();
                throw new vb_2("", 5);
            }

            if (firmware.length() != 0) {
                // Only the first three prefixes are checked, case-insensitively; a match marks the
                // printer as CPCL, and with no match it stays ZPL.
                for (int i = 0; i < 3; i++) {
                    String value = prefixes[i];

                    if (value != null && value.length() != 0 && firmware.toUpperCase().startsWith(prefixes[i].toUpperCase())) {
                        language = PrinterLanguage.CPCL;
                        break;
                    }
                }
            }

            // The language is only ever ZPL or CPCL here, so ZPL gets mode 1 and CPCL gets mode 0.
            StatusQueryPrinter printer = language != PrinterLanguage.CPCL && language != PrinterLanguage.LINE_PRINT ? new StatusQueryPrinter(link, 1) : new StatusQueryPrinter(link, 0);

            // Published only after the link is open and the language detected; a dispose that ran
            // meanwhile missed this link, so it is taken back and closed here.
            connection = link;
            statusProvider = printer;
            if (disposed.get()) {
                connection = null;
                statusProvider = null;
                link.close();
                throw new hc.c_2("Printer " + macAddress + " has been disposed");
            }

            // The bytes go straight to the new link rather than through writeRaw, since the link
            // was just checked open.
            byte[] bytes = "~JA".getBytes(Charsets.UTF_8);
            link.write(bytes);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the data to the printer. Returns false when the same callback id
     * was printed within the last 15 seconds.
     */
    public final boolean print(String data, String callbackId) {
        try {
            if (disposed.get()) throw new hc.c_2("Printer " + macAddress + " has been disposed");

            long now = SystemClock.elapsedRealtime();

            PrinterCache map = printerCache;

            // A null callback id skips the duplicate check, so such prints are never suppressed or
            // recorded.
            if (callbackId != null) {
                Set entries =
                        map.entrySet();
                // Stale entries are pruned first; for example, an id printed at 1000 ms is still
                // present at 10000 ms (age 9000), so print returns false, but at 17000 ms (age
                // 16000) it is pruned and printed again.
                CollectionsKt.removeAll(
           entries, new StaleEntryPredicate(now, 0)
       );
                if (map.containsKey(callbackId)) return false;
            }

            byte[] payload = data.getBytes(Charsets.UTF_8);
            try {
                writeRaw(payload);
            } catch (hc.c_2 writeError) {
                // Reconnect once and retry.
                connect(true);
                writeRaw(payload);
            }

            // The time is recorded only after a successful write, so the 15-second window starts
            // when printing ends, and a failed print can be retried with the same id.
            if (callbackId != null) map.put(callbackId, SystemClock.elapsedRealtime());

            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void writeRaw(byte[] rawData) throws hc.c_2 {
        // The volatile field is read once, so a concurrent dispose cannot null it between the
        // checks and the write.
        BluetoothConnection link = connection;
        if (link == null) {
            throw new hc.c_2("Printer " + macAddress + " is not connected");
        }

        if (!link.isConnected) {
            throw new hc.c_2("Printer " + macAddress + " link is down");
        }

        link.write(rawData);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
