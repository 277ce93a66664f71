// Stand-in for the event transport library's payload transformer.
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object obj);
}
