// Stand-in for the streaming library's playlist parser factory.
package playlist;

public interface ParserFactory {
    androidx.media3.exoplayer.upstream.ParsingLoadable.Parser createParser();

    androidx.media3.exoplayer.upstream.ParsingLoadable.Parser createParser(MainPlaylist mainPlaylist, MediaPlaylist mediaPlaylist);
}
