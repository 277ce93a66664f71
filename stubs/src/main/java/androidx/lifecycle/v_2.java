// Stand-in for a merged lambda class (font failure delivery, analytics receiver steps).
package androidx.lifecycle;

import androidx.core.provider.FontsContractCompat;

import app.webview.ActionReceiver;

import com.google.android.gms.measurement.internal.MeasurementRuntime;

public final class v_2 implements Runnable {
    private static final int FONT_FAILED = -1;

    public final int kind;
    public final Object target;
    private final int status;

    public v_2(FontsContractCompat.FontRequestCallback callback, int status) {
        this.kind = FONT_FAILED;
        this.target = callback;
        this.status = status;
    }

    public v_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.status = 0;
    }

    @Override
    public void run() {
        switch (kind) {
            case FONT_FAILED:
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(status);
                return;
            case 16: {
                // The receiver's runtime starts a batch upload pass.
                MeasurementRuntime runtime =
                        (MeasurementRuntime) ((ActionReceiver) target).target;
                runtime.logger.verbose.log("Starting batch upload");
                return;
            }
            case 17:
                ((MeasurementRuntime) target).logger.verbose.log("Processing triggers");
                return;
        }
    }
}
