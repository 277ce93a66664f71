// Stand-in for the media library's parsing loadable.
package androidx.media3.exoplayer.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable {
    public interface Parser {
        Object parse(Uri uri, InputStream input) throws IOException;
    }
}
