// Stand-in for the event transport library's runtime.
package com.google.android.datatransport.runtime;

public class TransportRuntime {
    private static volatile TransportRuntime instance;

    public final app.scheduling.Uploader uploader;

    private TransportRuntime(app.scheduling.Uploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Each call replaces the instance; the library's initialize keeps the first one.
     */
    public static void initialize(app.scheduling.Uploader uploader) {
        instance = new TransportRuntime(uploader);
    }

    public static TransportRuntime getInstance() {
        TransportRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }
}
