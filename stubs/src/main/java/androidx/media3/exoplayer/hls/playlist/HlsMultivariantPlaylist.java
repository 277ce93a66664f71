// Stand-in for the streaming library's main playlist.
package androidx.media3.exoplayer.hls.playlist;

public class HlsMultivariantPlaylist {
}
