// Stand-in for the video player plugin's player view.
package videoplayer;

public class PlayerView {
    public androidx.media3.common.Player.Listener tracksListener;
}
