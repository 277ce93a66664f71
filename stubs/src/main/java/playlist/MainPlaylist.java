// Stand-in for the streaming library's main playlist.
package playlist;

public class MainPlaylist {
}
