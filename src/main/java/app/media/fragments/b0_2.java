package app.media.fragments;

/**
 * Sample-description encryption box.
 */
public final class b0_2
{
    // Whether samples are encrypted.
    public boolean a;

    // Per-sample vector size; 0 means the constant vector e is used.
    public int d;

    public byte[] e;
}
