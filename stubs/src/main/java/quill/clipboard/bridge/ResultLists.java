// Stand-in for the generated bridge code's result wrapper.
package quill.clipboard.bridge;

import java.util.Collections;
import java.util.List;

public final class ResultLists {
    public static List wrapResult(Object result) {
        return Collections.singletonList(result);
    }
}
