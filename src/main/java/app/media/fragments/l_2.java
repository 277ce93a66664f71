package app.media.fragments;

/**
 * Default sample values of a fragment.
 */
public final class l_2
{
    // Sample-description index.
    public int a;
}
