// Stand-in for the collections library's immutable list.
package q8;

import java.util.AbstractList;
import java.util.Collection;

public abstract class f0_2 extends AbstractList<Object> {
    /** A new builder. */
    public static b0_2 l() {
        return new b0_2();
    }

    /** An immutable copy of the collection. */
    public static f0_2 o(Collection collection) {
        return collection instanceof f0_2 ? (f0_2) collection : new b1_2(collection.toArray());
    }
}
