// Stand-in for the streaming library's playlist parser factory.
package androidx.media3.exoplayer.hls.playlist;

public interface HlsPlaylistParserFactory {
    loading.Parser createPlaylistParser();

    loading.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist);
}
