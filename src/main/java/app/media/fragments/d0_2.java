package app.media.fragments;

/**
 * Sample table of one track.
 */
public final class d0_2
{
    // Track description.
    public Track a;

    // Per-sample flags.
    public int[] g;

    public static final class Track
    {
        // Encryption box per sample description, or null.
        public b0_2[] l;
    }
}
