// Stand-in for the media engine's timed-payload consumer interface.
package androidx.media3.extractor;

public interface SeiConsumer {
    void consume(long timeUs, androidx.media3.common.util.ParsableByteArray payload);
}
