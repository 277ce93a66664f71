// Stand-in for the event transport library's clock.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
