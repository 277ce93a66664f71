// Stand-in for the event transport library's transport context builder.
package v6;

public class i_2 {
    private String backendName;
    /** Priority. */
    public Object Y = transport.Priority.DEFAULT;
    /** Extras. */
    public byte[] X;

    public void H(String backendName) {
        this.backendName = backendName;
    }

    public j_2 s() {
        return new runtime.TransportContext(backendName, X, (transport.Priority) Y);
    }
}
