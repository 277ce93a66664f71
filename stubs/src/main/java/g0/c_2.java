// Stand-in for the camera library's sequential camera executor.
package g0;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** One daemon thread; schedule(Runnable, long, TimeUnit) is inherited. */
public class c_2 extends ScheduledThreadPoolExecutor {
    public c_2() {
        super(1, task -> {
            Thread thread = new Thread(task, "camera");
            thread.setDaemon(true);
            return thread;
        });
    }
}
