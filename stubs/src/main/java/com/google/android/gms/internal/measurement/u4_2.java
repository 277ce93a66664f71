// Stand-in for the analytics SDK's flag initialisation.
package com.google.android.gms.internal.measurement;

public final class u4_2 {
    private static volatile boolean initialized;

    private u4_2() {
    }

    public static void a() {
        initialized = true;
    }
}
