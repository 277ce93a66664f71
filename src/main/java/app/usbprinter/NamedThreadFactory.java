/*
 * A thread factory that names each new thread by kind: kind 0 gives the "usb-printer" name used by
 * UsbPrinterChannel's single executor, and any other kind gives a second fixed name.
 */
package app.usbprinter;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "usb-printer");
            default:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
