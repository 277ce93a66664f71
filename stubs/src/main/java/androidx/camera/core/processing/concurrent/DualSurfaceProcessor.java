// Stand-in for the camera library's dual-surface processor.
package androidx.camera.core.processing.concurrent;

import androidx.camera.core.SurfaceOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DualSurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();
    /** Outputs handed to the processor. */
    public final List<SurfaceOutput> outputs = new ArrayList<>();

    /** Runs the task, or onFailure once the processor is released. */
    public void executeSafely(Runnable task, Runnable onFailure) {
        if (released.get()) {
            onFailure.run();
        } else {
            task.run();
        }
    }
}
