// Stand-in for the video player plugin's track handler.
package plugin;

public class TrackHandler {
    /** A view.PlayerView. */
    public Object view;
}
