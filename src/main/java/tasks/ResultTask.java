package tasks;

import app.dispatch.DispatchRunnable;
import app.usbprinter.CallbackRunnable;
import app.usbprinter.UsbPrinterChannel;

import io.flutter.plugin.common.MethodChannel.Result;

import kotlin.jvm.functions.Function0;

/**
 * Runs a USB printer task on the printer thread and answers its result on the channel's main
 * handler: the value (Unit as null), or an error with errorCode and the Throwable's message.
 */
public final class ResultTask implements Runnable {
    public final Function0 task;
    public final UsbPrinterChannel channel;
    public final String errorCode;
    public final Result result;

    /** kind 2 is the only one. */
    public ResultTask(Function0 task, UsbPrinterChannel channel, String errorCode, Result result, int kind) {
        this.task = task;
        this.channel = channel;
        this.errorCode = errorCode;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            Object value = task.invoke();
            channel.handler.post(new CallbackRunnable(result, value, 1));
        } catch (Throwable thrown) {
            channel.handler.post(new DispatchRunnable(result, thrown, errorCode, 1));
        }
    }
}
