// Stand-in for the media library's codec adapter factory.
package androidx.media3.exoplayer.mediacodec;

import android.content.Context;
import android.media.MediaCodec;

import java.io.IOException;

public class DefaultMediaCodecAdapterFactory {
    public DefaultMediaCodecAdapterFactory(Context context, boolean forceAsync) {
    }

    /** Creates the named codec and its adapter (a kind-28 bridge without loudness notifier). */
    public MediaCodecAdapter createAdapter(String codecName) throws IOException {
        return new app.bridge2.PlatformBridge(MediaCodec.createByCodecName(codecName), (androidx.media3.exoplayer.audio.ProcessorChainAndLoudnessController) null);
    }
}
