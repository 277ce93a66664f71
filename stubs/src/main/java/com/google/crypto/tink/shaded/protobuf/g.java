// Stand-in for the crypto library's shaded protobuf byte string.
package com.google.crypto.tink.shaded.protobuf;

public abstract class g {
    public abstract int size();

    // Copy of the bytes.
    public abstract byte[] g();
}
