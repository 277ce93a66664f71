// Stand-in for the camera library's surface processor node.
package nodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessorNode {
    public final AtomicBoolean released = new AtomicBoolean();
    /** Outputs handed to the processor. */
    public final List<processing.SurfaceOutput> outputs = new ArrayList<>();

    /** Runs the task, or onRejected once the node is released. */
    public void submit(Runnable task, Runnable onRejected) {
        if (released.get()) {
            onRejected.run();
        } else {
            task.run();
        }
    }
}
