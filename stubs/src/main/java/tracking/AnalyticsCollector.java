// Stand-in for the media library's analytics collector.
package tracking;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    /** BiConsumer listeners; each event hands them its values. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public EventTime currentEventTime() {
        return eventTime((source.MediaPeriodId) periodTracker.currentPeriodId);
    }

    public EventTime eventTime(source.MediaPeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, util.ListenerEvent event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    public static final class PeriodTracker {
        public Object currentPeriodId;
    }
}
