package app.media.fragments;

/**
 * Extractor built with a subtitle-parser factory and flags.
 */
public final class v_2 implements g3.p_2
{
    public v_2(d4.j_2 subtitleParserFactory, int flags)
    {
    }
}
