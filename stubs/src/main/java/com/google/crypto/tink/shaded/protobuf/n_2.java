// Stand-in for the crypto library's shaded protobuf extension registry.
package com.google.crypto.tink.shaded.protobuf;

public final class n_2 {
    private static final n_2 EMPTY = new n_2();

    public static n_2 a() {
        return EMPTY;
    }
}
