// Stand-in for the media library's video renderer.
package androidx.media3.exoplayer.video;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererEventListener;
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;

import app.bridge2.PlatformBridge;

public class MediaCodecVideoRenderer implements Renderer {
    public final long allowedJoiningTimeMs;
    public final int maxDroppedFramesToNotify;
    /** Kind-6 bridge posting size changes to the listener on the handler's thread. */
    public final PlatformBridge eventDispatcher;

    public MediaCodecVideoRenderer(MediaCodecVideoRenderer.Builder builder) {
        allowedJoiningTimeMs = builder.allowedJoiningTimeMs;
        maxDroppedFramesToNotify = builder.maxDroppedFramesToNotify;
        eventDispatcher = new PlatformBridge(builder.eventHandler, builder.eventListener);
    }

    public void onVideoSizeChanged(VideoSize size) {
        eventDispatcher.dispatchVideoSize(size);
    }

    public static class Builder {
        public DefaultMediaCodecAdapterFactory codecAdapterFactory;
        public long allowedJoiningTimeMs;
        public Handler eventHandler;
        public RendererEventListener eventListener;
        public int maxDroppedFramesToNotify;
        public boolean buildCalled;

        /**
         * The context is ignored here, unlike the library's builder, which keeps it to build the
         * renderer.
         */
        public Builder(Context context) {
        }
    }
}
