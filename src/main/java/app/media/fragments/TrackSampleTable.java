package app.media.fragments;

/**
 * Sample table of one track.
 */
public final class TrackSampleTable
{
    // Track description.
    public Track track;

    // Per-sample flags.
    public int[] flags;

    public static final class Track
    {
        // Encryption box per sample description, or null.
        public TrackEncryptionBox[] sampleDescriptionEncryptionBoxes;
    }
}
