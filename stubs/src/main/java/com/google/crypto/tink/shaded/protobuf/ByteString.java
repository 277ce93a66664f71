// Stand-in for the crypto library's shaded protobuf byte string.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public abstract class ByteString {
    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        // A range past the array's end gets zero padding here; protobuf's ByteString throws
        // IndexOutOfBoundsException instead.
        return new LiteralByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public abstract int size();

    // Copy of the bytes.
    public abstract byte[] toByteArray();

    static final class LiteralByteString extends ByteString {
        private final byte[] bytes;

        private LiteralByteString(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LiteralByteString && Arrays.equals(bytes, ((LiteralByteString) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
