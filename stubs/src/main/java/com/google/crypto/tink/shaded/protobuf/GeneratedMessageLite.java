// Stand-in for the crypto library's shaded protobuf message base; only its builder.
package com.google.crypto.tink.shaded.protobuf;

public abstract class GeneratedMessageLite {
    public static class Builder {
        // Message being built.
        public Object instance;

        public Builder(Object message) {
            this.instance = message;
        }

        // Messages are built in place, so there is nothing to copy before a change.
        public void copyOnWrite() {
        }

        public Object build() {
            return instance;
        }
    }
}
