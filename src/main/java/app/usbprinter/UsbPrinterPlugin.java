package app.usbprinter;

import kd.a_2;
import kd.b_2;

import od.p_2;

/**
 * Sets a UsbPrinterChannel as the handler of the "com.example.app/usb_printer" method channel.
 */
public final class UsbPrinterPlugin implements b_2 {
    public p_2 methodChannel;
    public UsbPrinterChannel handler;

    @Override
    public final void onAttachedToEngine(a_2 binding) {
        handler = new UsbPrinterChannel(binding.a);
        methodChannel = new p_2("com.example.app/usb_printer", binding.c);
        methodChannel.b(handler);
    }

    @Override
    public final void onDetachedFromEngine(a_2 binding) {
        methodChannel.b(null);
        methodChannel = null;
    }
}
