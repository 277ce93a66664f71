// Stand-in for the camera library's mutable option bundle.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptionsBundle {
    final Map<Object, Object> values = new LinkedHashMap<>();
    /** Options set without a priority have no entry. */
    final Map<Object, Config.OptionPriority> priorities = new HashMap<>();

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Object key, Object value) {
        values.put(key, value);
        priorities.remove(key);
    }

    public void insertOption(Object key, Config.OptionPriority priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }
}
