// Stand-in for the media library's audio renderer.
package audio;

import android.content.Context;
import android.os.Handler;

public class AudioRenderer implements renderers.Renderer {
    public final DefaultSink sink;

    public AudioRenderer(Context context, codec.CodecFactory codecFactory, Handler handler,
            renderers.EventListener listener, DefaultSink sink) {
        this.sink = sink;
    }
}
