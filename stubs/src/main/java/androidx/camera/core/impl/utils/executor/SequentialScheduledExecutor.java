// Stand-in for the camera library's sequential camera executor.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** One daemon thread; schedule(Runnable, long, TimeUnit) is inherited. */
public class SequentialScheduledExecutor extends ScheduledThreadPoolExecutor {
    public SequentialScheduledExecutor() {
        super(1, task -> {
            Thread thread = new Thread(task, "camera");
            thread.setDaemon(true);
            return thread;
        });
    }
}
