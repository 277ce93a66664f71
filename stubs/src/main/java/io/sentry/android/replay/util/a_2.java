// Stand-in for a merged lambda Runnable of the camera library.
package io.sentry.android.replay.util;

/** Kind 24: hands the surface output (b) to the processor node (a). */
public class a_2 implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((androidx.camera.core.processing.concurrent.DualSurfaceProcessor) a).outputs.add((androidx.camera.core.SurfaceOutput) b);
        }
    }
}
