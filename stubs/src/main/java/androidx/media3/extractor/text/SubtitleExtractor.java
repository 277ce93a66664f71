// Stand-in for the media engine's subtitle sample sink.
package androidx.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public class SubtitleExtractor {
    // Every sample.
    public final List samples = new ArrayList();

    // Start cutoff; TIME_UNSET means none.
    public long seekTimeUs = -9223372036854775807L;

    public final List<SubtitleExtractor.Sample> written = new ArrayList<>();

    // Outputs one sample.
    public void writeToOutput(SubtitleExtractor.Sample sample) {
        written.add(sample);
    }

    public static final class Sample {
        private final long timeUs;
        private final byte[] data;

        public Sample(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }
}
