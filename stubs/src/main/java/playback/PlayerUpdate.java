// Stand-in for the media library's player update.
package playback;

public class PlayerUpdate {
}
