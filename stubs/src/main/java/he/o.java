// Stand-in for the Kotlin runtime's collection removeAll/retainAll helper.
package he;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class o {
    private o() {
    }

    /** Removes the elements whose predicate result equals removeWhen; true when any was removed. */
    public static boolean h(Iterable iterable, Function1 predicate, boolean removeWhen) {
        boolean removed = false;
        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            if ((Boolean) predicate.invoke(iterator.next()) == removeWhen) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
