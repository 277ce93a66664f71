// Stand-in for the media library's video renderer builder.
package video;

import android.content.Context;
import android.os.Handler;

public class RendererBuilder {
    public codec.CodecFactory factory;
    public long joiningTimeMs;
    public Handler handler;
    public renderers.EventListener listener;
    public int maxDroppedFrames;
    public boolean built;

    public RendererBuilder(Context context) {
    }
}
