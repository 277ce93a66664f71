package app.media.fragments;

/**
 * Default sample values of a fragment.
 */
public final class DefaultSampleValues
{
    // Sample-description index.
    public int sampleDescriptionIndex;
}
