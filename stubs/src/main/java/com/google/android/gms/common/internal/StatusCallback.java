// Stand-in for the services client's status callback binder.
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusCallback extends Binder {
    private final TaskCompletionSource source;

    public StatusCallback(Api api, TaskCompletionSource source, int kind) {
        this.source = source;
    }

    // The status transaction carries a status code: 0 completes the task source, others fail it.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            source.setResult(null);
        } else {
            source.setException(new IllegalStateException("Status code " + status));
        }
        return true;
    }
}
