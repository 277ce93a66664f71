// Stand-in for the media library's stream-key filtering parser.
package androidx.media3.exoplayer.offline;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Parses with the inner parser; a parsed list keeps only the items named in streamKeys. */
public final class FilteringManifestParser implements ParsingLoadable.Parser {
    public final int kind;
    public final ParsingLoadable.Parser parser;
    public final List streamKeys;

    public FilteringManifestParser(int kind, ParsingLoadable.Parser parser, List streamKeys) {
        this.kind = kind;
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        Object parsed = parser.parse(uri, input);
        if (!(parsed instanceof List) || streamKeys == null || streamKeys.isEmpty()) {
            return parsed;
        }
        List<Object> kept = new ArrayList<>();
        for (Object item : (List<?>) parsed) {
            if (streamKeys.contains(item)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
