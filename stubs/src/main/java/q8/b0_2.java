// Stand-in for the collections library's immutable-list builder.
package q8;

import java.util.ArrayList;

public final class b0_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public b0_2 b(Object item) {
        items.add(item);
        return this;
    }

    public b1_2 g() {
        return new b1_2(items.toArray());
    }
}
