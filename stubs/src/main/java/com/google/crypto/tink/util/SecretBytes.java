// Stand-in for the crypto library's secret bytes.
package com.google.crypto.tink.util;

public final class SecretBytes {
    // Kind 0: the bytes (Bytes).
    public final Object bytes;

    public SecretBytes(int kind, Bytes bytes) {
        this.bytes = bytes;
    }
}
