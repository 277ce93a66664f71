package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayLists {
    public static List<Object> fromArray(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
