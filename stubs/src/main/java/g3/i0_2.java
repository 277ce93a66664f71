// Stand-in for the media engine's track output; keeps the format and the bytes written.
package g3;

import java.io.ByteArrayOutputStream;

public class i0_2 {
    public androidx.media3.common.Format format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public void b(androidx.media3.common.Format format) {
        this.format = format;
    }

    // Consumes length bytes from data's position.
    public void f(e2.t_2 data, int length, int part) {
        byte[] bytes = new byte[length];
        data.k(bytes, 0, length);
        this.data.writeBytes(bytes);
    }
}
