// Stand-in for the UI list library's adapter.
package uilist;

import java.util.HashMap;
import java.util.Map;

public class ListAdapter {
    public final Items items = new Items();

    public static final class Items {
        public final Map byKey = new HashMap();
    }
}
