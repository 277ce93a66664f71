// Stand-in for the media engine's extractor interface.
package androidx.media3.extractor;

public interface Extractor {
}
