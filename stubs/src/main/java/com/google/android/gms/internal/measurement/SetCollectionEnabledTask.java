// Stand-in for the analytics SDK's set-collection-enabled task.
package com.google.android.gms.internal.measurement;

public class SetCollectionEnabledTask implements Runnable {
    private final MeasurementClient client;
    private final Boolean enabled;

    public SetCollectionEnabledTask(MeasurementClient client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
