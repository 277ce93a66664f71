// Stand-in for the analytics SDK's measurement client.
package com.google.android.gms.internal.measurement;

public class MeasurementClient {
    public volatile String userId;
    public volatile Boolean collectionEnabled;

    /** Runs a measurement task that changes this client's state. */
    public void runTask(Runnable task) {
        task.run();
    }
}
