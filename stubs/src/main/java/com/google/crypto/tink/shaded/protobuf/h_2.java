// Stand-in for the crypto library's shaded protobuf literal byte string.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public final class h_2 extends g {
    private final byte[] bytes;

    private h_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static g c(byte[] bytes, int offset, int length) {
        return new h_2(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] g() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Arrays.equals(bytes, ((h_2) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
