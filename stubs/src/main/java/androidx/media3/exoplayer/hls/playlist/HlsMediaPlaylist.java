// Stand-in for the streaming library's media playlist.
package androidx.media3.exoplayer.hls.playlist;

public class HlsMediaPlaylist {
}
