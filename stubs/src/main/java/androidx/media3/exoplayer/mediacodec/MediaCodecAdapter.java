// Stand-in for the media library's codec adapter.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface MediaCodecAdapter {
    ByteBuffer getInputBuffer(int index);

    void setOutputSurface(Surface surface);

    ByteBuffer getOutputBuffer(int index);

    void subscribeToVendorParameters(ArrayList names);

    void unsubscribeFromVendorParameters(ArrayList names);

    void setParameters(Bundle bundle);

    void queueSecureInputBuffer(int index, CryptoInfo info, long timeUs, int flags);

    void queueInputBuffer(int index, int size, long timeUs, int flags);

    /**
     * Lacks the library's render flag argument.
     */
    void releaseOutputBuffer(int index);

    void flush();

    MediaFormat getOutputFormat();

    void detachOutputSurface();

    void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler);

    int dequeueInputBufferIndex();

    void release();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    /**
     * Render time comes before the index, reversed from the library's order.
     */
    void releaseOutputBuffer(long renderTimeNs, int index);

    void setVideoScalingMode(int mode);

    public interface OnFrameRenderedListener {
        void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
    }
}
