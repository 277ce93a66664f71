// Stand-in for the analytics SDK's set-user-id task.
package com.google.android.gms.internal.measurement;

public class SetUserIdTask implements Runnable {
    private final MeasurementClient client;
    private final String value;

    /** Kind 0: set the user id. */
    public SetUserIdTask(MeasurementClient client, String value, int kind) {
        this.client = client;
        this.value = value;
    }

    @Override
    public void run() {
        client.userId = value;
    }
}
