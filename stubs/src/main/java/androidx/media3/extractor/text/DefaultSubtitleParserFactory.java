// Stand-in for the media engine's subtitle-parser factory.
package androidx.media3.extractor.text;

public final class DefaultSubtitleParserFactory {
    // The default factory.
    public static final DefaultSubtitleParserFactory DEFAULT = new DefaultSubtitleParserFactory();
}
