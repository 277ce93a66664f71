// Stand-in for the media engine's timed cue group.
package androidx.media3.extractor.text;

public class CuesWithTiming {
    public q8.f0_2 cues;

    // Start time.
    public long startTimeUs;

    // Duration.
    public long durationUs;

    // End time.
    public long endTimeUs;
}
