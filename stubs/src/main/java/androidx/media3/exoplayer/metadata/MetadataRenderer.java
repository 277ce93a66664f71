// Stand-in for the media library's metadata renderer.
package androidx.media3.exoplayer.metadata;

import android.os.Looper;

public class MetadataRenderer implements androidx.media3.exoplayer.Renderer {
    public MetadataRenderer(androidx.media3.exoplayer.RendererEventListener output, Looper looper) {
    }
}
