// Stand-in for the analytics SDK's set-user-id task.
package com.google.android.gms.internal.measurement;

public class m7_2 implements Runnable {
    private final a8_2 client;
    private final String value;

    /** Kind 0: set the user id. */
    public m7_2(a8_2 client, String value, int kind) {
        this.client = client;
        this.value = value;
    }

    @Override
    public void run() {
        client.userId = value;
    }
}
