// Stand-in for the media library's metadata renderer.
package metadata;

import android.os.Looper;

public class MetadataRenderer implements renderers.Renderer {
    public final renderers.EventListener output;
    public final Looper looper;

    public MetadataRenderer(renderers.EventListener output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
