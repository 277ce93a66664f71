// Stand-in for the Kotlin runtime's null-safe equality helpers.
package util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hash(Object value) {
        return Objects.hashCode(value);
    }
}
