// Stand-in for the video player plugin's queued video error.
package videoplayer;

public class VideoError {
    public final String message;

    public VideoError(String message) {
        this.message = message;
    }
}
