// Stand-in for the media library's audio renderer.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererEventListener;
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;

public class MediaCodecAudioRenderer implements Renderer {
    public final DefaultAudioSink sink;

    /**
     * Drops every argument but the sink, unlike the library renderer.
     */
    public MediaCodecAudioRenderer(Context context, DefaultMediaCodecAdapterFactory codecFactory, Handler handler,
            RendererEventListener listener, DefaultAudioSink sink) {
        this.sink = sink;
    }
}
