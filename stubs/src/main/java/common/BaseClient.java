// Stand-in for the services client's connected client.
package common;

public abstract class BaseClient {
    public abstract Object service();
}
