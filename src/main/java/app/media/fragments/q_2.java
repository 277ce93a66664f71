package app.media.fragments;

/**
 * Extractor that owns the caption and side-data outputs.
 */
public final class q_2
{
    public g3.i0_2[] L;
}
