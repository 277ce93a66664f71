// Stand-in for the services client's service proxy.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.internal.base.BaseProxy;

public class ServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "clients.IService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
