// Stand-in for the media library's image renderer.
package androidx.media3.exoplayer.image;

public class ImageRenderer implements androidx.media3.exoplayer.Renderer {
    public ImageRenderer(ImageDecoderFactory decoderFactory) {
    }
}
