// Stand-in for the media library's codec adapter factory.
package androidx.media3.exoplayer.mediacodec;

import android.content.Context;
import android.media.MediaCodec;

import androidx.media3.exoplayer.audio.ProcessorChainAndLoudnessController;

import app.bridge2.PlatformBridge;

import java.io.IOException;

public class DefaultMediaCodecAdapterFactory {
    public DefaultMediaCodecAdapterFactory(Context context, boolean forceAsync) {
    }

    /** Creates the named codec and its adapter (a kind-28 bridge without loudness notifier). */
    public MediaCodecAdapter createAdapter(String codecName) throws IOException {
        return new PlatformBridge(MediaCodec.createByCodecName(codecName), (ProcessorChainAndLoudnessController) null);
    }
}
