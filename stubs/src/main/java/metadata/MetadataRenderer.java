// Stand-in for the media library's metadata renderer.
package metadata;

import android.os.Looper;

public class MetadataRenderer implements renderers.Renderer {
    public MetadataRenderer(renderers.EventListener output, Looper looper) {
    }
}
