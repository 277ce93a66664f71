// Stand-in for the media engine's track output; keeps the format and the bytes written.
package androidx.media3.extractor;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;

public class TrackOutput {
    public Format format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public void format(Format format) {
        this.format = format;
    }

    // Consumes length bytes from data's position.
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        byte[] bytes = new byte[length];
        data.readBytes(bytes, 0, length);
        this.data.writeBytes(bytes);
    }
}
