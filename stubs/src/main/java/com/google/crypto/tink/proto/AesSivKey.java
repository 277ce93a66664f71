// Stand-in for the crypto library's AES-SIV key proto (1: version, 2: key value).
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;

public final class AesSivKey {
    private int version;
    private ByteString keyValue = ByteString.copyFrom(new byte[0], 0, 0);

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AesSivKey());
    }

    public static void setKeyValue(AesSivKey message, ByteString keyValue) {
        message.keyValue = keyValue;
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    // Wire format: fields at their default value are left out.
    public ByteString toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (version != 0) {
            out.write(0x08);
            writeVarint(out, version);
        }
        if (keyValue.size() != 0) {
            out.write(0x12);
            writeVarint(out, keyValue.size());
            out.writeBytes(keyValue.toByteArray());
        }
        byte[] bytes = out.toByteArray();
        return ByteString.copyFrom(bytes, 0, bytes.length);
    }

    public static AesSivKey parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        byte[] b = bytes.toByteArray();
        int[] pos = {0};
        AesSivKey message = new AesSivKey();
        while (pos[0] < b.length) {
            int tag = readVarint(b, pos);
            if (tag == 0x08) {
                message.version = readVarint(b, pos);
            } else if (tag == 0x12) {
                int length = readVarint(b, pos);
                if (length < 0 || length > b.length - pos[0]) {
                    throw new InvalidProtocolBufferException();
                }
                message.keyValue = ByteString.copyFrom(b, pos[0], length);
                pos[0] += length;
            } else {
                // Unlike protobuf, which skips unknown fields, this stub throws on any tag other
                // than 0x08 and 0x12.
                throw new InvalidProtocolBufferException();
            }
        }
        return message;
    }

    static void writeVarint(ByteArrayOutputStream out, int value) {
        // A negative value comes out as five bytes here, where protobuf sign-extends a negative
        // int32 to ten.
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    static int readVarint(byte[] b, int[] pos) throws InvalidProtocolBufferException {
        int value = 0;
        // At most five bytes are read, so the ten-byte varints protobuf writes for negative int32
        // values throw here.
        for (int shift = 0; shift < 35; shift += 7) {
            if (pos[0] >= b.length) {
                throw new InvalidProtocolBufferException();
            }
            int next = b[pos[0]++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException();
    }
}
