// Stand-in for the media engine's extractors factory interface.
package androidx.media3.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
