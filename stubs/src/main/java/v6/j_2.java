// Stand-in for the event transport library's transport context.
package v6;

import java.util.Arrays;

/** Value over backend name, extras and priority; the contexts it builds are runtime.TransportContext. */
public class j_2 {
    public final String backendName;
    public final byte[] extras;
    public final transport.Priority priority;

    protected j_2(String backendName, byte[] extras, transport.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static i_2 a() {
        return new i_2();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && backendName.equals(((j_2) o).backendName)
                && Arrays.equals(extras, ((j_2) o).extras) && priority == ((j_2) o).priority;
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() * 1000003) ^ Arrays.hashCode(extras)) * 1000003 ^ priority.ordinal();
    }
}
