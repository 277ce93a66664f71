package app.collections;

import java.util.List;

public final class ArrayLists {
    public static List<Object> fromArray(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
