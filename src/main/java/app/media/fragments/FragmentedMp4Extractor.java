package app.media.fragments;

/**
 * Extractor built with a subtitle-parser factory and flags; owns the caption and side-data outputs.
 */
public final class FragmentedMp4Extractor implements androidx.media3.extractor.Extractor
{
    public androidx.media3.extractor.TrackOutput[] ceaTrackOutputs;

    public FragmentedMp4Extractor()
    {
    }

    public FragmentedMp4Extractor(androidx.media3.extractor.text.DefaultSubtitleParserFactory subtitleParserFactory, int flags)
    {
    }
}
