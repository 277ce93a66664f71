package app.usbprinter;

import kotlin.Unit;

import nd.o;

public final class CallbackRunnable implements Runnable {
    public final Object value;
    public final o result;
    public final int kind;

    public CallbackRunnable(o result, Object value, int i) {
        this.kind = i;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        Object payload = null;
        // Kind 0 passes the value through untouched. Other kinds replace an l_2 value with null.
        switch (this.kind) {
            case 0:
                this.result.b(this.value);
                return;
            default:
                o channelResult = this.result;
                Object current = this.value;
                // Unit results are reported as null
                if (!(current instanceof Unit)) {
                    payload = current;
                }
                channelResult.b(payload);
                return;
        }
    }
}
