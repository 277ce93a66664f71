// Stand-in for the media library's decoder counters.
package androidx.media3.exoplayer;

public class DecoderCounters {
}
