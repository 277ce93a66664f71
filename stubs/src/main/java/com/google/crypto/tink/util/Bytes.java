// Stand-in for the crypto library's immutable byte array.
package com.google.crypto.tink.util;

public final class Bytes {
    private final byte[] bytes;

    private Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Bytes copyFrom(byte[] bytes) {
        return new Bytes(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
