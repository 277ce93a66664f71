package app.util;

import java.util.List;

public final class ListUtils {
    /**
     * A one-element list; the element may be null.
     */
    public static List<Object> singleton(Object item) {
        return quill.clipboard.bridge.ResultLists.wrapResult(item);
    }
}
