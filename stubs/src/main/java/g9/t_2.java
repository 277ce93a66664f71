// Stand-in for the crypto library's output prefix.
package g9;

import java.nio.ByteBuffer;

public final class t_2 {
    // The empty prefix (RAW).
    public static final t_2 a = new t_2(new byte[0]);

    private final byte[] bytes;

    private t_2(byte[] bytes) {
        this.bytes = bytes;
    }

    private static t_2 of(int start, Integer id) {
        return new t_2(ByteBuffer.allocate(5).put((byte) start).putInt(id).array());
    }

    // LEGACY and CRUNCHY: 0x00 then the big-endian id.
    public static t_2 a(Integer id) {
        return of(0, id);
    }

    // TINK: 0x01 then the big-endian id.
    public static t_2 b(Integer id) {
        return of(1, id);
    }

    public byte[] b() {
        return bytes.clone();
    }
}
