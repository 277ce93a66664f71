// Stand-in for the media library's track group.
package androidx.media3.common;

public class TrackGroup {
    /** Number of tracks. */
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
