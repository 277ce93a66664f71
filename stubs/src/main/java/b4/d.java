// Stand-in for one of the media engine's extractors.
package b4;

public final class d implements androidx.media3.extractor.Extractor {
}
