// Stand-in for the media library's analytics collector.
package tracking;

public class AnalyticsCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    /** BiConsumer listeners; each event hands them its values. */
    public final playback.PlayerImpl.Listeners listeners = new playback.PlayerImpl.Listeners();

    public EventTime currentEventTime() {
        return eventTime((source.MediaPeriodId) periodTracker.currentPeriodId);
    }

    public EventTime eventTime(source.MediaPeriodId periodId) {
        return new EventTime(periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, util.ListenerEvent event) {
        listeners.sendEvent(eventId, event);
    }

    public static final class PeriodTracker {
        public Object currentPeriodId;
    }
}
