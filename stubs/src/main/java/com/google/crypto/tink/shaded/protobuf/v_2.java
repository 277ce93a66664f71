// Stand-in for the crypto library's shaded protobuf message builder.
package com.google.crypto.tink.shaded.protobuf;

public class v_2 {
    // Message being built.
    public Object y;

    public v_2(Object message) {
        this.y = message;
    }

    // Messages are built in place, so there is nothing to copy before a change.
    public void e() {
    }

    public Object b() {
        return y;
    }
}
