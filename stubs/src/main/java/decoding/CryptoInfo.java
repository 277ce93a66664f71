// Stand-in for the media library's crypto info.
package decoding;

import android.media.MediaCodec;

public class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
