/*
 * Turns an object array into a List using Kotlin's listOf helper.
 */
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayLists {
    public static List<Object> fromArray(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}
