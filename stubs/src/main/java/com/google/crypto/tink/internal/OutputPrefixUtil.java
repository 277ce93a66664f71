// Stand-in for the crypto library's output prefix helpers.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.util.Bytes;

import java.nio.ByteBuffer;

public final class OutputPrefixUtil {
    // The empty prefix (RAW).
    public static final Bytes EMPTY_PREFIX = Bytes.copyFrom(new byte[0]);

    private static Bytes prefix(int start, Integer id) {
        return Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) start).putInt(id).array());
    }

    // LEGACY and CRUNCHY: 0x00 then the big-endian id.
    public static Bytes getLegacyOutputPrefix(Integer id) {
        return prefix(0, id);
    }

    // TINK: 0x01 then the big-endian id.
    public static Bytes getTinkOutputPrefix(Integer id) {
        return prefix(1, id);
    }
}
