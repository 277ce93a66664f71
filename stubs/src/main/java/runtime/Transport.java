// Stand-in for the event transport library's transport.
package runtime;

public class Transport {
    public final TransportContext context;

    public Transport(TransportContext context) {
        this.context = context;
    }
}
