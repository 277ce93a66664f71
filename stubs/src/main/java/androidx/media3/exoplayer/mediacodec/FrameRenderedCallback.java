// Stand-in for the media library's frame-rendered callback.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;

import app.bridge2.PlatformBridge;

/**
 * Relays frame-rendered events to the listener, naming the bridge not the codec.
 */
public final class FrameRenderedCallback implements MediaCodec.OnFrameRenderedListener {
    public final PlatformBridge adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedCallback(PlatformBridge adapter, MediaCodecAdapter.OnFrameRenderedListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
