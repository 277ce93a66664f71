// Stand-in for the video player plugin's player view.
package view;

public class PlayerView {
    public androidx.media3.common.Player.Listener tracksListener;
}
