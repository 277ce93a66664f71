// Stand-in for the Kotlin runtime's empty map.
package he;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class r_2 extends AbstractMap<Object, Object> {
    public static final r_2 x = new r_2();

    private r_2() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
