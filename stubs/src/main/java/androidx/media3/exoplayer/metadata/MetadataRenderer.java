// Stand-in for the media library's metadata renderer.
package androidx.media3.exoplayer.metadata;

import android.os.Looper;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererEventListener;

public class MetadataRenderer implements Renderer {
    public MetadataRenderer(RendererEventListener output, Looper looper) {
    }
}
