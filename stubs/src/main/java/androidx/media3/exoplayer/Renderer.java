// Stand-in for the media library's renderer.
package androidx.media3.exoplayer;

public interface Renderer {
}
