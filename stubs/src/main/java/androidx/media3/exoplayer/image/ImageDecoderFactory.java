// Stand-in for the media library's image decoder factory.
package androidx.media3.exoplayer.image;

import android.content.Context;

public class ImageDecoderFactory {
    public Context context;
}
