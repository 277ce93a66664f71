/*
 * Serves a Flutter method channel that prints raw byte jobs to the first attached USB
 * printer-class device. onMethodCall validates each request and queues work on a single-thread
 * executor, so in the shown paths openPrinter, writeBytes and closeConnection run one at a time,
 * off the calling thread. The cached connection, device, interface and endpoints are the state
 * these calls share. openPrinter reuses that cache while the device stays attached; otherwise it
 * finds a device, asks for permission if needed, picks bulk endpoints and claims the interface.
 * writeBytes resets the printer after each fresh open and streams the job in chunks, and
 * closeConnection drops all cached state so the next call opens again.
 */
package app.usbprinter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import app.webview.ActionReceiver;

import tasks.ResultTask;

import kotlin.jvm.internal.Intrinsics;

public final class UsbPrinterChannel implements MethodCallHandler {
    public final Context context;
    public UsbDeviceConnection connection;
    public UsbDevice device;
    public UsbInterface printerInterface;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    /**
     * Gives each permission request its own action string and PendingIntent request code, so a
     * late broadcast from an earlier request does not match a newer request's filter.
     */
    public final AtomicInteger permissionSeq = new AtomicInteger(0);
    /**
     * Counts print jobs that are queued or running: onMethodCall increments it before submitting,
     * and the print task decrements it when it ends.
     */
    public final AtomicInteger pendingJobs = new AtomicInteger(0);
    /**
     * True whenever the printer has not yet received the reset on the current connection, and set
     * again after a failed write.
     */
    public boolean needsInit = true;
    public UsbEndpoint outEndpoint = null;
    public UsbEndpoint inEndpoint = null;

    public UsbPrinterChannel(Context context) {
        this.context = context;
    }

    // Returns the first interface of the USB printer class (7)
    public static UsbInterface findPrinterInterface(UsbDevice usbDevice) {
        // Returns null when no interface has that class.
        int interfaceCount = usbDevice.getInterfaceCount();
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            Intrinsics.checkNotNullExpressionValue(usbInterface, "getInterface(...)");
            if (usbInterface.getInterfaceClass() == 7) {
                return usbInterface;
            }
        }
        return null;
    }

    public final void closeConnection() {
        UsbInterface usbInterface;
        UsbDeviceConnection usbDeviceConnection = this.connection;
        // The interface is released before closing only when both a connection and an interface
        // are cached. Failures in release or close are swallowed so the cleanup always completes.
        if (usbDeviceConnection == null || (usbInterface = this.printerInterface) == null) {
            if (usbDeviceConnection != null) {
                try {
                    usbDeviceConnection.close();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        } else {
            try {
                usbDeviceConnection.releaseInterface(usbInterface);
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
            try {
                usbDeviceConnection.close();
            } catch (Throwable th3) {
                ResultKt.createFailure(th3);
            }
        }
        // These fields are cleared whether or not closing succeeded. needsInit goes back to true,
        // so openPrinter finds nothing to reuse and the next write sends the reset again.
        this.connection = null;
        this.printerInterface = null;
        this.needsInit = true;
        this.outEndpoint = null;
        this.inEndpoint = null;
        this.device = null;
    }

    /**
     * Returns the first device in the manager's list that has a printer-class interface, or null
     * when there is none or no UsbManager. When several printers are attached, the map's iteration
     * order decides which one is used.
     */
    public final UsbDevice findPrinterDevice() {
        Object systemService = this.context.getSystemService("usb");
        UsbManager usbManager = systemService instanceof UsbManager ? (UsbManager) systemService : null;
        Object found = null;
        if (usbManager == null) {
            return null;
        }
        Collection<UsbDevice> values = usbManager.getDeviceList().values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator<UsbDevice> it = values.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                UsbDevice usbDevice = (UsbDevice) next;
                Intrinsics.checkNotNull(usbDevice);
                if (findPrinterInterface(usbDevice) != null) {
                    found = next;
                    break;
                }
            } else {
                break;
            }
        }
        return (UsbDevice) found;
    }

    /**
     * Returns null in every case where printing cannot start: no service, no printer, permission
     * refused or timed out, no bulk pair, or a failed open or claim. writeBytes turns that null
     * into a retryable PrinterException. Waiting for the permission reply can block the calling
     * thread for up to 60 seconds.
     */
    public final PrinterHandle openPrinter() throws InterruptedException {
        Context context = this.context;
        Object systemService = context.getSystemService("usb");
        UsbManager usbManager = systemService instanceof UsbManager ? (UsbManager) systemService : null;
        if (usbManager == null) {
            return null;
        }
        UsbDeviceConnection cachedConnection = this.connection;
        UsbEndpoint cachedOut = this.outEndpoint;
        UsbEndpoint cachedIn = this.inEndpoint;
        UsbDevice cachedDevice = this.device;
        // Reuse needs all four cached parts. Checking the device name against the current device
        // list catches a printer that was unplugged since the last job.
        if (cachedConnection != null && cachedOut != null && cachedIn != null && cachedDevice != null) {
            // Reuse the open connection while the device is still attached
            if (usbManager.getDeviceList().containsKey(cachedDevice.getDeviceName())) {
                return new PrinterHandle(cachedConnection, cachedOut, cachedIn);
            }
            // The stale connection of a detached device is closed, and all cached fields are
            // cleared, before a fresh search.
            closeConnection();
        }
        UsbDevice usbDevice = findPrinterDevice();
        if (usbDevice == null) {
            return null;
        }
        boolean granted;
        if (usbManager.hasPermission(usbDevice)) {
            granted = true;
        } else {
            int requestCode = this.permissionSeq.incrementAndGet();
            // For example, the third request uses request code 3 and an action ending in ".3".
            String action = "com.example.app.USB_PERMISSION." + requestCode;
            CountDownLatch latch = new CountDownLatch(1);
            ActionReceiver receiver = new ActionReceiver(1, latch);
            // 4: receiver not exported
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(action), 4);
            try {
                // FLAG_UPDATE_CURRENT | FLAG_MUTABLE, so the system can add the grant result
                usbManager.requestPermission(usbDevice,
                        PendingIntent.getBroadcast(context, requestCode,
                                new Intent(action).setPackage(context.getPackageName()),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                // The latch is handed to the receiver, and the wait ends when the latch is counted
                // down or after 60 seconds. The return value of the wait is ignored because
                // permission is read again from the manager either way.
                latch.await(60L, TimeUnit.SECONDS);
                granted = usbManager.hasPermission(usbDevice);
            } finally {
                try {
                    // The receiver is unregistered even if the wait is interrupted, and any error
                    // from unregistering is swallowed.
                    context.unregisterReceiver(receiver);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
        if (!granted) {
            return null;
        }
        UsbInterface usbInterface = findPrinterInterface(usbDevice);
        if (usbInterface == null) {
            return null;
        }
        int endpointCount = usbInterface.getEndpointCount();
        UsbEndpoint bulkOut = null;
        UsbEndpoint bulkIn = null;
        // The first bulk endpoint found in each direction is kept and later ones are ignored.
        for (int i = 0; i < endpointCount; i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            // Bulk endpoints only; direction 0 is out, 128 is in
            if (endpoint.getType() == 2) {
                if (endpoint.getDirection() == 0 && bulkOut == null) {
                    bulkOut = endpoint;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN && bulkIn == null) {
                    bulkIn = endpoint;
                }
            }
        }
        // Both directions are required, even though writes use only the out endpoint.
        if (bulkOut == null || bulkIn == null) {
            return null;
        }
        UsbDeviceConnection opened = usbManager.openDevice(usbDevice);
        if (opened == null) {
            return null;
        }
        // With force set to false, the claim fails rather than disconnecting a kernel driver; the
        // fresh connection is then closed so it does not stay open.
        if (!opened.claimInterface(usbInterface, false)) {
            opened.close();
            return null;
        }
        // State is cached only after a successful claim, and needsInit is set so the first write
        // on this connection sends the reset.
        this.device = usbDevice;
        this.connection = opened;
        this.printerInterface = usbInterface;
        this.outEndpoint = bulkOut;
        this.inEndpoint = bulkIn;
        this.needsInit = true;
        return new PrinterHandle(opened, bulkOut, bulkIn);
    }

    /**
     * Blocks in openPrinter and changes the shared cached state, so in the shown code it is called
     * only from tasks on the single-thread executor.
     */
    public final void writeBytes(byte[] data) throws InterruptedException, IOException {
        PrinterHandle handle = openPrinter();
        if (handle == null) {
            // The failure is marked retryable, so SwitchTask closes the connection and tries
            // opening once more.
            throw new PrinterException("Printer unavailable", true);
        }
        UsbDeviceConnection usbDeviceConnection = (UsbDeviceConnection) handle.connection;
        UsbEndpoint usbEndpoint = (UsbEndpoint) handle.outEndpoint;
        // The reset is sent once per opened connection, and needsInit is cleared after the
        // attempt.
        if (this.needsInit) {
            // ESC @ resets the printer
            byte[] initCommand = {27, 64};
            usbDeviceConnection.bulkTransfer(usbEndpoint, initCommand, 2, 10000);
            this.needsInit = false;
        }
        int length = data.length;
        int offset = 0;
        while (offset < length) {
            // Chunks are at most 4096 bytes, each with a 10 second timeout. A 10000-byte job goes
            // out as 4096, 4096 and 1808, and offset advances by the count the device actually
            // accepted.
            int min = Math.min(4096, length - offset);
            int bulkTransfer = usbDeviceConnection.bulkTransfer(usbEndpoint, data, offset, min, 10000);
            // A zero or negative count means a timeout or an error. needsInit is set so the next
            // write resets the printer first.
            if (bulkTransfer <= 0) {
                this.needsInit = true;
                // The failure is retryable only when nothing was sent yet: a failure at 0/10000 is
                // retried, but one at 4096/10000 is not.
                throw new PrinterException("Bulk write failed at " + offset + "/" + data.length, offset == 0);
            }
            offset += bulkTransfer;
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        String method = call.method;
        ExecutorService executorService = this.executor;
        Result channelResult = result;
        if (!method.equals("print")) {
            if (!method.equals("poll")) {
                channelResult.notImplemented();
                return;
            }
            // poll is queued on the same executor, so it runs only after the print jobs already
            // queued have finished.
            executorService.execute(new ResultTask(new PollTask(0, this), this, "USB_ERROR", channelResult, 2));
            return;
        }
        Object arguments = call.arguments;
        byte[] payload = arguments instanceof byte[] ? (byte[]) arguments : null;
        // Anything other than a non-empty byte array is rejected at once without using the
        // executor; for example, a String or an empty array gets INVALID_PAYLOAD.
        if (payload == null || payload.length == 0) {
            channelResult.error("INVALID_PAYLOAD", "print expects a non-empty byte array", null);
        } else {
            // The count rises before submission, so pendingJobs includes jobs still waiting in the
            // queue.
            this.pendingJobs.incrementAndGet();
            executorService.execute(new ResultTask(new SwitchTask(0, this, payload), this, "COULD_NOT_PRINT", channelResult, 2));
        }
    }
}
