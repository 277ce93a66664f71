// Stand-in for the services client's concrete client.
package clients;

public class ClientImpl extends common.BaseClient {
    private final ServiceProxy proxy;

    public ClientImpl(ServiceProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object service() {
        return proxy;
    }
}
