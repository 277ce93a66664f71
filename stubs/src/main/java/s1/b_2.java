// Stand-in for the AndroidX DataStore mutable preferences.
package s1;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    /** Sets the value under key. */
    public void e(Object key, Object value) {
        values.put(key, value);
    }
}
