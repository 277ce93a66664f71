// Stand-in for the media library's renderer event listener.
package androidx.media3.exoplayer;

public interface RendererEventListener {
}
