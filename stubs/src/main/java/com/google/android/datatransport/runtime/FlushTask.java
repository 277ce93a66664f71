// Stand-in for the event transport library's flush task.
package com.google.android.datatransport.runtime;

public class FlushTask {
    public final TransportImpl transport;

    public FlushTask(TransportImpl transport) {
        this.transport = transport;
    }
}
