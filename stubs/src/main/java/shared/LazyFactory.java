// Stand-in for the Kotlin runtime's lazy builder under another name.
package shared;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static lang.LazyValue create(Function0 initializer) {
        return d8.zc_2.b(initializer::invoke);
    }
}
