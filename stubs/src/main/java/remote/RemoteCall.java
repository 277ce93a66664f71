// Stand-in for the services client's remote call.
package remote;

public interface RemoteCall {
    void accept(Object client, Object source);
}
