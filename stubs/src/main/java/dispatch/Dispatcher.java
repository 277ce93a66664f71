// Stand-in for the event transport library's work scheduler.
package dispatch;

import android.content.Context;

/** The bc.b_2 scheduler under its readable name. */
public class Dispatcher extends bc.b_2 {
    public Dispatcher(Context context, app.scheduling.SchedulerConfig config) {
        super(context, config);
    }

    public void schedule(runtime.TransportContext context, int attempt, boolean force) {
        B(context, attempt, force);
    }
}
