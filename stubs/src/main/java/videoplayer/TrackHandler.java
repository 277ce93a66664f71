// Stand-in for the video player plugin's track handler.
package videoplayer;

public class TrackHandler {
    /** A PlayerView. */
    public Object view;
}
