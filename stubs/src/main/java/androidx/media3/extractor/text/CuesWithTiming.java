// Stand-in for the media engine's timed cue group.
package androidx.media3.extractor.text;

public class CuesWithTiming {
    public com.google.common.collect.ImmutableList cues;

    // Start time.
    public long startTimeUs;

    // Duration.
    public long durationUs;

    // End time.
    public long endTimeUs;
}
