// Stand-in for the camera library's immutable option bundle.
package e0;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class q1_2 {
    public final Map<Object, Object> values;
    public final Map<Object, s0_2> priorities;

    private q1_2(m1_2 bundle) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(bundle.values));
        priorities = Collections.unmodifiableMap(new HashMap<>(bundle.priorities));
    }

    public static q1_2 a(m1_2 bundle) {
        return new q1_2(bundle);
    }
}
