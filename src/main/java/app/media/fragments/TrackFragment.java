package app.media.fragments;

/**
 * Per-fragment state of one track.
 */
public final class TrackFragment
{
    public DefaultSampleValues header;

    // Samples per run.
    public int[] trunLength;

    // Sync-sample flags.
    public boolean[] sampleIsSyncFrameTable;

    // Whether subsample encryption data is present, overall and per sample.
    public boolean definesEncryptionData;

    public boolean[] sampleHasSubsampleEncryptionTable;

    // The fragment's own encryption box; overrides the track's.
    public TrackEncryptionBox trackEncryptionBox;

    // Encryption data: vectors followed by subsample entries.
    public final androidx.media3.common.util.ParsableByteArray sampleEncryptionData;

    public int trunCount;

    public long nextFragmentDecodeTime;

    public boolean nextFragmentDecodeTimeIncludesMoov;

    public boolean sampleEncryptionDataNeedsFill;

    public TrackFragment()
    {
        this.sampleEncryptionData = new androidx.media3.common.util.ParsableByteArray();
    }
}
