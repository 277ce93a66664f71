// Stand-in for the crash-collection plugin's result map.
package dd;

import java.util.HashMap;

public class f0_2 extends HashMap {
    /** Kind 0: the plugin result map. */
    public f0_2(int kind) {
    }
}
