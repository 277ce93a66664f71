// Stand-in for the media engine's caption payload helper.
package androidx.media3.extractor;

public final class CeaUtil {
    // Each output gets the whole payload from its start.
    public static void consume(long timeUs, androidx.media3.common.util.ParsableByteArray data, TrackOutput[] outputs) {
        for (TrackOutput output : outputs) {
            data.setPosition(0);
            output.sampleData(data, data.data.length, 1);
        }
    }
}
