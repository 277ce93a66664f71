/*
 * Exercises the USB printer method channel through a started Flutter engine, taking the plugin's
 * handler from the engine's attached plugins and backing it with a shadow USB manager and a
 * printer device with one interface. Calls go through `call`. `await` answers each pending
 * permission request by broadcasting the intent whose action carries the channel's current request
 * number, idling the main looper until a reply arrives. Bytes written to the printer are read back
 * from the shadow connection with `sent`, and `unplug` breaks that stream so transfers fail.
 */
package app.usbprinter;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import app.DartSide;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UsbPrinterChannelTest {
    private final FlutterEngine engine = DartSide.start().engine;
    private final Application app = RuntimeEnvironment.getApplication();
    private final UsbManager usb = app.getSystemService(UsbManager.class);
    private final UsbPrinterChannel channel = ((List<?>) ReflectionHelpers.getField(engine, "attached")).stream()
            .filter(p -> p instanceof UsbPrinterPlugin).map(p -> ((UsbPrinterPlugin) p).handler).findFirst().get();
    private final UsbInterface iface = new UsbInterface(0, 0, "p", 7, 1, 2);
    private final UsbConfiguration config = new UsbConfiguration(1, "c", 0, 50);
    private final UsbDevice printer = new UsbDevice.Builder("usb/1", 1, 2, 0, 0, 0, "m", "p", "1",
            new UsbConfiguration[] {config}, "s", false, false, false, false, false).build(new IUsbSerialReader.Default());
    private boolean grant = true;
    /**
     * The reply every print gets when the printer cannot be used, both after a denied permission
     * and after the device is removed.
     */
    private final List<Object> gone = asList("error", "COULD_NOT_PRINT", "Printer unavailable", null);

    {
        // Endpoint 1 is the OUT endpoint and 0x81 the IN endpoint, both with attribute 2, the USB
        // bulk transfer type.
        iface.setEndpoints(new UsbEndpoint[] {new UsbEndpoint(1, 2, 64, 0), new UsbEndpoint(0x81, 2, 64, 0)});
        config.setInterfaces(new UsbInterface[] {iface});
    }

    private List<Object> call(String method, Object args) {
        return DartSide.call(engine, StandardMethodCodec.INSTANCE, "com.example.app/usb_printer", method, args);
    }

    // A waiting permission request gets its broadcast.
    private List<Object> await(List<Object> answer) throws Exception {
        while (answer.isEmpty()) {
            Intent intent = new Intent("com.example.app.USB_PERMISSION." + channel.permissionSeq.get());
            // The broadcast is sent only once the channel has registered a receiver for this
            // request's action. The device is registered with the current grant flag just before,
            // so `grant` decides the outcome.
            if (!shadowOf(app).getReceiversForIntent(intent).isEmpty()) {
                shadowOf(usb).addOrUpdateUsbDevice(printer, grant);
                app.sendBroadcast(intent);
            }
            Thread.sleep(5);
            // Idling the main looper delivers the broadcast and the channel's reply, which fills
            // answer and ends the loop.
            shadowOf(getMainLooper()).idle();
        }
        return answer;
    }

    private byte[] sent(int count) throws Exception {
        // readNBytes waits for exactly count bytes, so each call consumes one print's output and
        // leaves later bytes for the next call.
        return shadowOf(channel.connection).getOutgoingDataStream().readNBytes(count);
    }

    // Then bulkTransfer returns -1.
    private void unplug() throws Exception {
        ((InputStream) ReflectionHelpers.getField(shadowOf(channel.connection), "outgoingDataPipedInputStream")).close();
    }

    @Test
    public void printSendsEscAtOncePerConnectionAndRetriesOnlyWhenNothingWasSent() throws Exception {
        shadowOf(usb).addOrUpdateUsbDevice(printer, true);
        assertEquals(asList("success", null), await(call("print", new byte[] {1})));
        await(call("print", new byte[] {2}));
        // ESC @ (27, 64) comes only before the first job on a connection, so the second print adds
        // just its own byte.
        assertArrayEquals(new byte[] {27, 64, 1, 2}, sent(4));
        unplug();
        // The failed write sent nothing, so the channel logs, reopens and resends the job, which
        // again starts with ESC @.
        await(call("print", new byte[] {3}));
        assertArrayEquals(new byte[] {27, 64, 3}, sent(3));
        assertEquals("Reopening printer after Bulk write failed at 0/1", ShadowLog.getLogsForTag("UsbPrinter").get(0).msg);
        List<Object> answer = call("print", new byte[10000]);
        // The bytes are read before awaiting the answer; a first byte of 0 shows the job went out
        // without an ESC @ prefix on the already opened connection.
        assertEquals(0, sent(10000)[0]);
        await(answer);
        answer = call("print", new byte[10000]);
        // Breaking the stream after 4096 of 10000 bytes gives a partial write. It is reported as
        // an error instead of retried, so the log still holds only the earlier reopen message.
        sent(4096);
        unplug();
        assertEquals(asList("error", "COULD_NOT_PRINT", "Bulk write failed at 4096/10000", null), await(answer));
        assertEquals(1, ShadowLog.getLogsForTag("UsbPrinter").size());
        assertTrue(channel.needsInit);
        assertEquals(asList("success", Map.of("connected", true, "pendingJobs", 0)), await(call("poll", null)));
        assertEquals("usb-printer", channel.executor.submit(() -> Thread.currentThread().getName()).get());
    }

    @Test
    public void badCallsPermissionPerAttemptAndDetach() throws Exception {
        // A null argument, a string and an empty byte array all get the same INVALID_PAYLOAD
        // error.
        for (Object args : asList(null, "abc", new byte[0])) {
            assertEquals(asList("error", "INVALID_PAYLOAD", "print expects a non-empty byte array", null), call("print", args));
        }
        assertEquals(asList("notImplemented"), call("foo", null));
        shadowOf(usb).addOrUpdateUsbDevice(printer, false);
        grant = false;
        // With permission denied the print fails with the unavailable error; the next attempt asks
        // again and, once granted, prints with ESC @ first.
        assertEquals(gone, await(call("print", new byte[] {4})));
        grant = true;
        await(call("print", new byte[] {4}));
        assertArrayEquals(new byte[] {27, 64, 4}, sent(3));
        assertEquals(3, channel.permissionSeq.get());
        shadowOf(usb).removeUsbDevice(printer);
        assertEquals(gone, await(call("print", new byte[] {4})));
    }
}
