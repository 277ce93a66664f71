// Stand-in for the UI list library's adapter.
package u2;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final Items u0 = new Items();

    public static final class Items {
        public final Map X = new HashMap();
    }
}
