package app.media.fragments;

/**
 * Extractor built with a subtitle-parser factory and flags.
 */
public final class v_2 implements g3.p_2
{
    private final d4.j_2 subtitleParserFactory;

    private final int flags;

    public v_2(d4.j_2 subtitleParserFactory, int flags)
    {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags                 = flags;
    }
}
