// Stand-in for the streaming library's playlist parser factory.
package playlist;

public interface ParserFactory {
    loading.Parser createParser();

    loading.Parser createParser(MainPlaylist mainPlaylist, MediaPlaylist mediaPlaylist);
}
