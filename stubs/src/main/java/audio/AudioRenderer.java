// Stand-in for the media library's audio renderer.
package audio;

import android.content.Context;
import android.os.Handler;

public class AudioRenderer implements renderers.Renderer {
    public final Context context;
    public final codec.CodecFactory codecFactory;
    public final Handler handler;
    public final renderers.EventListener listener;
    public final DefaultSink sink;

    public AudioRenderer(Context context, codec.CodecFactory codecFactory, Handler handler,
            renderers.EventListener listener, DefaultSink sink) {
        this.context = context;
        this.codecFactory = codecFactory;
        this.handler = handler;
        this.listener = listener;
        this.sink = sink;
    }
}
