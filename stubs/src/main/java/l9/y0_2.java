// Stand-in for the crypto library's AES-SIV key format proto (1: key size, 2: version).
package l9;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.g;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

import java.io.ByteArrayOutputStream;

public final class y0_2 {
    private int keySize;
    private int version;

    public static v_2 C() {
        return new v_2(new y0_2());
    }

    public static void z(y0_2 message, int keySize) {
        message.keySize = keySize;
    }

    public int A() {
        return keySize;
    }

    public int B() {
        return version;
    }

    public g f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (keySize != 0) {
            out.write(0x08);
            v0_2.writeVarint(out, keySize);
        }
        if (version != 0) {
            out.write(0x10);
            v0_2.writeVarint(out, version);
        }
        byte[] bytes = out.toByteArray();
        return h_2.c(bytes, 0, bytes.length);
    }

    public static y0_2 D(g bytes, n_2 registry) throws f0_2 {
        byte[] b = bytes.g();
        int[] pos = {0};
        y0_2 message = new y0_2();
        while (pos[0] < b.length) {
            int tag = v0_2.readVarint(b, pos);
            if (tag == 0x08) {
                message.keySize = v0_2.readVarint(b, pos);
            } else if (tag == 0x10) {
                message.version = v0_2.readVarint(b, pos);
            } else {
                throw new f0_2();
            }
        }
        return message;
    }
}
