// Stand-in for the crash reporter of the default app.
package v9;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    /** Collection flag per app name; unset means enabled. */
    public static final Map<String, Boolean> FLAGS = new ConcurrentHashMap<>();
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** Stores the collection flag of the default app; null resets it. */
    public void b(Boolean enabled) {
        if (enabled == null) {
            FLAGS.remove("[DEFAULT]");
        } else {
            FLAGS.put("[DEFAULT]", enabled);
        }
    }
}
