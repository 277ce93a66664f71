// Stand-in for the event transport library's priority codes.
package com.google.android.datatransport.runtime.util;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    /** The priority of an int code; an unknown code throws ArrayIndexOutOfBoundsException. */
    public static Object valueOf(int code) {
        return com.google.android.datatransport.Priority.values()[code];
    }
}
