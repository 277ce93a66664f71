package app.media.fragments;

/**
 * Per-fragment state of one track.
 */
public final class c0_2
{
    public l_2 a;

    // Samples per run.
    public int[] g;

    // Sync-sample flags.
    public boolean[] j;

    // Whether subsample encryption data is present, overall and per sample.
    public boolean k;

    public boolean[] l;

    // The fragment's own encryption box; overrides the track's.
    public b0_2 m;

    // Encryption data: vectors followed by subsample entries.
    public final e2.t_2 n;

    public int d;

    public long p;

    public boolean q;

    public boolean o;

    public c0_2()
    {
        this.n = new e2.t_2();
    }
}
