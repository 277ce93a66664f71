// Stand-in for the media library's image renderer.
package images;

public class ImageRenderer implements renderers.Renderer {
    public ImageRenderer(DecoderFactory decoderFactory) {
    }
}
