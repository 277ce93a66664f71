// Stand-in for a camera-library option bag.
package j7;

import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    /** Camera-library role: stores the entry's option. */
    public void k(m0.l_2 config, Map.Entry entry) {
        options.put(entry.getKey(), entry.getValue());
    }
}
