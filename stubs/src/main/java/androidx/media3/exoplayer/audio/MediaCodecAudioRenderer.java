// Stand-in for the media library's audio renderer.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.os.Handler;

public class MediaCodecAudioRenderer implements androidx.media3.exoplayer.Renderer {
    public final DefaultAudioSink sink;

    public MediaCodecAudioRenderer(Context context, androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory codecFactory, Handler handler,
            androidx.media3.exoplayer.RendererEventListener listener, DefaultAudioSink sink) {
        this.sink = sink;
    }
}
