// Stand-in for the media library's video size.
package androidx.media3.common;

/** A Tracks value, so that the player stores it as its tracks (ActionRunnable kind 15). */
public class VideoSize extends Tracks {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        super(null);
        this.width = width;
        this.height = height;
    }
}
