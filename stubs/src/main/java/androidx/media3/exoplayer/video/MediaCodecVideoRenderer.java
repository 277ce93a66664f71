// Stand-in for the media library's video renderer.
package androidx.media3.exoplayer.video;

import android.content.Context;
import android.os.Handler;

public class MediaCodecVideoRenderer implements androidx.media3.exoplayer.Renderer {
    public final long allowedJoiningTimeMs;
    public final int maxDroppedFramesToNotify;
    /** Kind-6 bridge posting size changes to the listener on the handler's thread. */
    public final app.bridge2.PlatformBridge eventDispatcher;

    public MediaCodecVideoRenderer(MediaCodecVideoRenderer.Builder builder) {
        allowedJoiningTimeMs = builder.allowedJoiningTimeMs;
        maxDroppedFramesToNotify = builder.maxDroppedFramesToNotify;
        eventDispatcher = new app.bridge2.PlatformBridge(builder.eventHandler, builder.eventListener);
    }

    public void onVideoSizeChanged(androidx.media3.common.VideoSize size) {
        eventDispatcher.dispatchVideoSize(size);
    }

    public static class Builder {
        public androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory codecAdapterFactory;
        public long allowedJoiningTimeMs;
        public Handler eventHandler;
        public androidx.media3.exoplayer.RendererEventListener eventListener;
        public int maxDroppedFramesToNotify;
        public boolean buildCalled;

        public Builder(Context context) {
        }
    }
}
