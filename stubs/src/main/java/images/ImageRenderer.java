// Stand-in for the media library's image renderer.
package images;

public class ImageRenderer implements renderers.Renderer {
    public final DecoderFactory decoderFactory;

    public ImageRenderer(DecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
