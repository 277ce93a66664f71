/*
 * A Runnable that completes a Flutter method-channel result with a stored value. Kind 0 passes the
 * value unchanged, and any other kind maps a Kotlin Unit to null first.
 */
package app.usbprinter;

import kotlin.Unit;

import io.flutter.plugin.common.MethodChannel.Result;

public final class CallbackRunnable implements Runnable {
    public final Object value;
    public final Result result;
    public final int kind;

    public CallbackRunnable(Result result, Object value, int i) {
        this.kind = i;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        Object payload = null;
        // Only kind 0 forwards a Unit instance as it is. With kind 1, Unit.INSTANCE is sent as
        // null and "ok" is sent as "ok".
        switch (this.kind) {
            case 0:
                this.result.success(this.value);
                return;
            default:
                Result channelResult = this.result;
                Object current = this.value;
                // Unit results are reported as null
                if (!(current instanceof Unit)) {
                    payload = current;
                }
                channelResult.success(payload);
                return;
        }
    }
}
