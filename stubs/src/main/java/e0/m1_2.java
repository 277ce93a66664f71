// Stand-in for the camera library's mutable option bundle.
package e0;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class m1_2 {
    final Map<Object, Object> values = new LinkedHashMap<>();
    /** Options set without a priority have no entry. */
    final Map<Object, s0_2> priorities = new HashMap<>();

    public static m1_2 j() {
        return new m1_2();
    }

    public void o(Object key, Object value) {
        values.put(key, value);
        priorities.remove(key);
    }

    public void m(Object key, s0_2 priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }
}
