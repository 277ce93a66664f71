// Stand-in for the event transport library's transport.
package com.google.android.datatransport.runtime;

public class TransportImpl {
    public final TransportContext transportContext;

    public TransportImpl(TransportContext transportContext) {
        this.transportContext = transportContext;
    }
}
