// Stand-in for the media library's crypto info.
package androidx.media3.decoder;

import android.media.MediaCodec;

public class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
