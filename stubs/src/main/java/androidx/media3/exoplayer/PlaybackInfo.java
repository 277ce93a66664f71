// Stand-in for the media library's playback info.
package androidx.media3.exoplayer;

/**
 * Five fields only; the library's PlaybackInfo also holds playback state, tracks and more.
 */
public class PlaybackInfo {
    public androidx.media3.common.Timeline timeline;
    public androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId;
    public long requestedContentPositionUs;
    public long positionUs;
    public long bufferedPositionUs;

    public PlaybackInfo(androidx.media3.common.Timeline timeline, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = positionUs;
        this.positionUs = positionUs;
        this.bufferedPositionUs = positionUs;
    }
}
