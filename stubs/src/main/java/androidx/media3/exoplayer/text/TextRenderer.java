// Stand-in for the media library's text renderer.
package androidx.media3.exoplayer.text;

import android.os.Looper;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererEventListener;

public class TextRenderer implements Renderer {
    public TextRenderer(RendererEventListener output, Looper looper) {
    }
}
