// Stand-in for the media library's loadable parser.
package loading;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface Parser {
    Object parse(Uri uri, InputStream input) throws IOException;
}
