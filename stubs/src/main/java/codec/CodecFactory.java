// Stand-in for the media library's codec adapter factory.
package codec;

import android.content.Context;
import android.media.MediaCodec;

import java.io.IOException;

public class CodecFactory {
    public CodecFactory(Context context, boolean forceAsync) {
    }

    /** Creates the named codec and its adapter (a kind-28 bridge without loudness notifier). */
    public CodecAdapter create(String codecName) throws IOException {
        return new app.bridge2.PlatformBridge(MediaCodec.createByCodecName(codecName), (groups.Group) null);
    }
}
