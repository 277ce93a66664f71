package app.util;

import java.util.List;

import quill.clipboard.bridge.ResultLists;

public final class ListUtils {
    /**
     * A one-element list; the element may be null.
     */
    public static List<Object> singleton(Object item) {
        return ResultLists.wrapResult(item);
    }
}
