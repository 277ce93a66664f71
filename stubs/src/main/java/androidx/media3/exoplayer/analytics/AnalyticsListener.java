// Stand-in for the media library's analytics listener.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    /**
     * Only mediaPeriodId here; the library's EventTime has many more fields.
     */
    public static final class EventTime {
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;

        public EventTime(androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
