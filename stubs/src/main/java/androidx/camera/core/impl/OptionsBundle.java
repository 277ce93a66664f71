// Stand-in for the camera library's immutable option bundle.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    public final Map<Object, Object> values;
    public final Map<Object, Config.OptionPriority> priorities;

    private OptionsBundle(MutableOptionsBundle bundle) {
        // This copy keeps insertion order, while CameraX's bundle orders its options by option id.
        values = Collections.unmodifiableMap(new LinkedHashMap<>(bundle.values));
        priorities = Collections.unmodifiableMap(new HashMap<>(bundle.priorities));
    }

    public static OptionsBundle from(MutableOptionsBundle bundle) {
        return new OptionsBundle(bundle);
    }
}
