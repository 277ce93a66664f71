// Stand-in for the analytics SDK's flag initialisation.
package com.google.android.gms.internal.measurement;

public final class FlagInitializer {
    private static volatile boolean initialized;

    private FlagInitializer() {
    }

    public static void initialize() {
        initialized = true;
    }
}
