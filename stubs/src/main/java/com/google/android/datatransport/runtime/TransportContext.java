// Stand-in for the event transport library's transport context.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/** Value over backend name, extras and priority. */
public class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, extras, priority);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransportContext && backendName.equals(((TransportContext) o).backendName)
                && Arrays.equals(extras, ((TransportContext) o).extras) && priority == ((TransportContext) o).priority;
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() * 1000003) ^ Arrays.hashCode(extras)) * 1000003 ^ priority.ordinal();
    }

    // Stand-in for the event transport library's transport context builder.
    public static class Builder {
        private String backendName;
        public Object priority = Priority.DEFAULT;
        public byte[] extras;

        public void setBackendName(String backendName) {
            this.backendName = backendName;
        }

        /**
         * Builds with a missing backend name or priority, unlike the library's builder, which
         * throws when a required property is unset.
         */
        public TransportContext build() {
            return new TransportContext(backendName, extras, (Priority) priority);
        }
    }
}
