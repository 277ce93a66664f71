// Stand-in for the media library's analytics collector.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultAnalyticsCollector {
    public MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    public Player player;
    /** BiConsumer listeners; each event hands them its values. */
    public final ListenerSet listeners = new ListenerSet();

    public AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime() {
        return generateEventTime((MediaSource.MediaPeriodId) mediaPeriodQueueTracker.currentPlayerMediaPeriod);
    }

    public AnalyticsListener.EventTime generateEventTime(MediaSource.MediaPeriodId periodId) {
        return new AnalyticsListener.EventTime(periodId);
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventId, ListenerSet.Event event) {
        listeners.sendEvent(eventId, event);
    }

    public static final class MediaPeriodQueueTracker {
        // Period scratch object.
        public Object period = new Timeline.Period();

        // Copy of the queue.
        public Object mediaPeriodQueue = Collections.emptyList();

        // Current period id, computed once.
        public Object currentPlayerMediaPeriod;

        // First and selected items of the queue.
        public MediaSource.MediaPeriodId playingMediaPeriod;
        public MediaSource.MediaPeriodId readingMediaPeriod;

        public final Map<Object, Object> mediaPeriodTimelines = new HashMap<>();

        // The playing period when it is queued or the queue is empty, otherwise the queue's first item.
        public static MediaSource.MediaPeriodId findCurrentPlayerMediaPeriodInQueue(
                Player player, ImmutableList queue,
                MediaSource.MediaPeriodId playing, Timeline.Period period) {
            List items = queue;
            if (items.isEmpty() || items.contains(playing)) {
                return playing;
            }
            return (MediaSource.MediaPeriodId) items.get(0);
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
