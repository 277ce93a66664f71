// Stand-in for the event transport library's transport context.
package runtime;

public class TransportContext extends v6.j_2 {
    public TransportContext(String backendName, byte[] extras, transport.Priority priority) {
        super(backendName, extras, priority);
    }

    public TransportContext withPriority(transport.Priority priority) {
        return new TransportContext(backendName, extras, priority);
    }
}
