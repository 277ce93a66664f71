// Stand-in for the Kotlin runtime's TypeIntrinsics.asMutableMap.
package te;

import java.util.Map;

public final class v_2 {
    private v_2() {
    }

    public static Map a(Object map) {
        return (Map) map;
    }
}
