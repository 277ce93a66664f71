// Stand-in for the services client's service proxy.
package clients;

import android.os.IBinder;

public class ServiceProxy extends binder.BaseProxy {
    public static final String DESCRIPTOR = "clients.IService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
