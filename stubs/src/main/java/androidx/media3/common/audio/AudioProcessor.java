// Stand-in for the media library's audio processor.
package androidx.media3.common.audio;

public interface AudioProcessor {
}
