// Stand-in for the streaming library's media playlist.
package playlist;

public class MediaPlaylist {
}
