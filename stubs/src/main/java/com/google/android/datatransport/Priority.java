// Stand-in for the event transport library's priority; the int code is the ordinal.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
