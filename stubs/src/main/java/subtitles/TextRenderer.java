// Stand-in for the media library's text renderer.
package subtitles;

import android.os.Looper;

public class TextRenderer implements renderers.Renderer {
    public TextRenderer(renderers.EventListener output, Looper looper) {
    }
}
