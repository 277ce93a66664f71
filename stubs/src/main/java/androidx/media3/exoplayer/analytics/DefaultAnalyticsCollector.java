// Stand-in for the media library's analytics collector.
package androidx.media3.exoplayer.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultAnalyticsCollector {
    public MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    public androidx.media3.common.Player player;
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
        // Period scratch object.
        public Object period = new androidx.media3.common.Timeline.Period();

        // Copy of the queue.
        public Object mediaPeriodQueue = Collections.emptyList();

        // Current period id, computed once.
        public Object currentPlayerMediaPeriod;

        // First and selected items of the queue.
        public androidx.media3.exoplayer.source.MediaSource.MediaPeriodId playingMediaPeriod;
        public androidx.media3.exoplayer.source.MediaSource.MediaPeriodId readingMediaPeriod;

        public final Map<Object, Object> mediaPeriodTimelines = new HashMap<>();

        // The playing period when it is queued or the queue is empty, otherwise the queue's first item.
        public static androidx.media3.exoplayer.source.MediaSource.MediaPeriodId findCurrentPlayerMediaPeriodInQueue(
                androidx.media3.common.Player player, com.google.common.collect.ImmutableList queue,
                androidx.media3.exoplayer.source.MediaSource.MediaPeriodId playing, androidx.media3.common.Timeline.Period period) {
            List items = queue;
            if (items.isEmpty() || items.contains(playing)) {
                return playing;
            }
            return (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) items.get(0);
        }

        // Records the timeline for every known period.
        public void updateMediaPeriodTimelines(Object timeline) {
            mediaPeriodTimelines.clear();
            for (Object item : (Iterable) mediaPeriodQueue) {
                mediaPeriodTimelines.put(item, timeline);
            }
            for (Object id : new Object[] {playingMediaPeriod, readingMediaPeriod, currentPlayerMediaPeriod}) {
                if (id != null) {
                    mediaPeriodTimelines.put(id, timeline);
                }
            }
        }
    }
}
