// Stand-in for the camera library's request monitor.
package b2;

import java.util.ArrayList;
import java.util.List;

public class o {
    /** Pending request futures. */
    public final List<Object> b = new ArrayList<>();
}
