package app.usbprinter;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers "poll" on the printer thread, after the jobs queued before it: whether a printer can be
 * opened, and how many print jobs are still queued or running.
 */
public final class PollTask implements se.a_2 {
    public final UsbPrinterChannel channel;

    /** kind 0 is the only one. */
    public PollTask(int kind, Object target) {
        this.channel = (UsbPrinterChannel) target;
    }

    @Override
    public final Object invoke() {
        try {
            Map<String, Object> status = new HashMap<>();
            status.put("connected", channel.openPrinter() != null);
            status.put("pendingJobs", channel.pendingJobs.get());
            return status;
        } catch (InterruptedException exception) {
            throw rethrow(exception);
        }
    }

    // Rethrows the checked exception unchanged, so ResultTask reports its own message.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
