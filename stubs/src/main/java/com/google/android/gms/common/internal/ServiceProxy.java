// Stand-in for the services client's service proxy.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public class ServiceProxy extends com.google.android.gms.internal.base.BaseProxy {
    public static final String DESCRIPTOR = "clients.IService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
