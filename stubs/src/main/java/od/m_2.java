// Stand-in for the Flutter engine's method call.
package od;

import java.util.Map;

public class m_2 {
    /** Method name. */
    public final String a;
    /** Arguments. */
    public final Object b;

    public m_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }

    /** The argument under key, null when absent or when the arguments are not a map. */
    public Object a(String key) {
        return b instanceof Map ? ((Map) b).get(key) : null;
    }
}
