// Stand-in for the services client's concrete client.
package com.google.android.gms.common.internal;

public class ClientImpl extends BaseGmsClient {
    private final ServiceProxy proxy;

    public ClientImpl(ServiceProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object getService() {
        return proxy;
    }
}
