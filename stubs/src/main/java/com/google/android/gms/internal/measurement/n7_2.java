// Stand-in for the analytics SDK's set-collection-enabled task.
package com.google.android.gms.internal.measurement;

public class n7_2 implements Runnable {
    private final a8_2 client;
    private final Boolean enabled;

    public n7_2(a8_2 client, Boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
