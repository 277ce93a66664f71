// Stand-in for the AndroidX DataStore mutable preferences.
package androidx.datastore.preferences.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutablePreferences {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    /** Sets the value under key. */
    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
