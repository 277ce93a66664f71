// Stand-in for the media library's frame-rendered callback.
package codec;

import android.media.MediaCodec;

public final class FrameCallback implements MediaCodec.OnFrameRenderedListener {
    public final app.bridge2.PlatformBridge adapter;
    public final video.FrameListener listener;

    public FrameCallback(app.bridge2.PlatformBridge adapter, video.FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
