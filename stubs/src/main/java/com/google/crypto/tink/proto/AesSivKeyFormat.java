// Stand-in for the crypto library's AES-SIV key format proto (1: key size, 2: version).
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;

public final class AesSivKeyFormat {
    private int keySize;
    private int version;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AesSivKeyFormat());
    }

    public static void setKeySize(AesSivKeyFormat message, int keySize) {
        message.keySize = keySize;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    public ByteString toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (keySize != 0) {
            out.write(0x08);
            AesSivKey.writeVarint(out, keySize);
        }
        if (version != 0) {
            out.write(0x10);
            AesSivKey.writeVarint(out, version);
        }
        byte[] bytes = out.toByteArray();
        return ByteString.copyFrom(bytes, 0, bytes.length);
    }

    public static AesSivKeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        byte[] b = bytes.toByteArray();
        int[] pos = {0};
        AesSivKeyFormat message = new AesSivKeyFormat();
        while (pos[0] < b.length) {
            int tag = AesSivKey.readVarint(b, pos);
            if (tag == 0x08) {
                message.keySize = AesSivKey.readVarint(b, pos);
            } else if (tag == 0x10) {
                message.version = AesSivKey.readVarint(b, pos);
            } else {
                // Unlike protobuf, which skips unknown fields, this stub throws on any tag other
                // than 0x08 and 0x10.
                throw new InvalidProtocolBufferException();
            }
        }
        return message;
    }
}
