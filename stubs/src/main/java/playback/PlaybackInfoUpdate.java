// Stand-in for the media library's playback info update.
package playback;

public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    /** A playback.PlaybackInfo. */
    public Object playbackInfo;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
