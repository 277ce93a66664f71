// Stand-in for the media library's text renderer.
package subtitles;

import android.os.Looper;

public class TextRenderer implements renderers.Renderer {
    public final renderers.EventListener output;
    public final Looper looper;

    public TextRenderer(renderers.EventListener output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
