// Stand-in for the camera library's request monitor.
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

public class RequestMonitor {
    /** Pending request futures. */
    public final List<Object> requestTasks = new ArrayList<>();
}
