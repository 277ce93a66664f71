// Stand-in for the media library's playback info.
package playback;

public class PlaybackInfo {
    public media.Timeline timeline;
    public source.MediaPeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;
    public long bufferedPositionUs;

    public PlaybackInfo(media.Timeline timeline, source.MediaPeriodId periodId, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = positionUs;
        this.positionUs = positionUs;
        this.bufferedPositionUs = positionUs;
    }
}
