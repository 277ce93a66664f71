// Stand-in for the crypto library's AES-SIV key proto (1: version, 2: key value).
package l9;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.g;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

import java.io.ByteArrayOutputStream;

public final class v0_2 {
    private int version;
    private g keyValue = h_2.c(new byte[0], 0, 0);

    public static v_2 C() {
        return new v_2(new v0_2());
    }

    public static void z(v0_2 message, g keyValue) {
        message.keyValue = keyValue;
    }

    public int B() {
        return version;
    }

    public g A() {
        return keyValue;
    }

    // Wire format: fields at their default value are left out.
    public g f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (version != 0) {
            out.write(0x08);
            writeVarint(out, version);
        }
        if (keyValue.size() != 0) {
            out.write(0x12);
            writeVarint(out, keyValue.size());
            out.writeBytes(keyValue.g());
        }
        byte[] bytes = out.toByteArray();
        return h_2.c(bytes, 0, bytes.length);
    }

    public static v0_2 D(g bytes, n_2 registry) throws f0_2 {
        byte[] b = bytes.g();
        int[] pos = {0};
        v0_2 message = new v0_2();
        while (pos[0] < b.length) {
            int tag = readVarint(b, pos);
            if (tag == 0x08) {
                message.version = readVarint(b, pos);
            } else if (tag == 0x12) {
                int length = readVarint(b, pos);
                if (length < 0 || length > b.length - pos[0]) {
                    throw new f0_2();
                }
                message.keyValue = h_2.c(b, pos[0], length);
                pos[0] += length;
            } else {
                throw new f0_2();
            }
        }
        return message;
    }

    static void writeVarint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    static int readVarint(byte[] b, int[] pos) throws f0_2 {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            if (pos[0] >= b.length) {
                throw new f0_2();
            }
            int next = b[pos[0]++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new f0_2();
    }
}
