// Stand-in for the media library's image decoder factory.
package images;

import android.content.Context;

public class DecoderFactory {
    public Context context;
}
