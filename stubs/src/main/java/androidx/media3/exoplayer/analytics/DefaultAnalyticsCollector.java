// Stand-in for the media library's analytics collector.
package androidx.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    /** BiConsumer listeners; each event hands them its values. */
    public final androidx.media3.common.util.ListenerSet listeners = new androidx.media3.common.util.ListenerSet();

    public AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime() {
        return generateEventTime((androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) mediaPeriodQueueTracker.currentPlayerMediaPeriod);
    }

    public AnalyticsListener.EventTime generateEventTime(androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId) {
        return new AnalyticsListener.EventTime(periodId);
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventId, androidx.media3.common.util.ListenerSet.Event event) {
        listeners.sendEvent(eventId, event);
    }

    public static final class MediaPeriodQueueTracker {
        public Object currentPlayerMediaPeriod;
    }
}
