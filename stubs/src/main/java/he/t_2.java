// Stand-in for the Kotlin runtime's map builders.
package he;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import ge.e_2;

public final class t_2 {
    private t_2() {
    }

    /** The pairs as a map, in order. */
    public static Map f(e_2... pairs) {
        Map map = new LinkedHashMap<>();
        for (e_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    public static Map e(e_2 pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }

    public static Object b(Map map, Object key) {
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }
}
