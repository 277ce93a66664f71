// Stand-in for the media library's text renderer.
package androidx.media3.exoplayer.text;

import android.os.Looper;

public class TextRenderer implements androidx.media3.exoplayer.Renderer {
    public TextRenderer(androidx.media3.exoplayer.RendererEventListener output, Looper looper) {
    }
}
