package app.usbprinter;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Answers "poll" on the printer thread, after the jobs queued before it, from the channel's
 * fields: whether a printer is open, and how many print jobs are still queued or running.
 */
public final class PollTask implements Function0 {
    public final UsbPrinterChannel channel;

    /** kind 0 is the only one. */
    public PollTask(int kind, Object target) {
        this.channel = (UsbPrinterChannel) target;
    }

    @Override
    public final Object invoke() {
        Map<String, Object> status = new HashMap<>();
        status.put("connected", channel.device != null);
        status.put("pendingJobs", channel.pendingJobs.get());
        return status;
    }
}
