// Stand-in for the Kotlin runtime's lazy builder.
package d8;

import java.util.function.Supplier;

public final class zc_2 {
    /** Synchronised lazy value: the initializer runs once, on the first getValue. */
    public static ge.i_2 b(se.a_2 initializer) {
        return new SynchronizedLazy(initializer::invoke);
    }

    private static final class SynchronizedLazy implements ge.i_2 {
        private Supplier<Object> initializer;
        private Object value;

        SynchronizedLazy(Supplier<Object> initializer) {
            this.initializer = initializer;
        }

        @Override
        public synchronized Object getValue() {
            if (initializer != null) {
                value = initializer.get();
                initializer = null;
            }
            return value;
        }
    }
}
