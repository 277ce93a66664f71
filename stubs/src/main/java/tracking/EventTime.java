// Stand-in for the media library's analytics event time.
package tracking;

public final class EventTime {
    public final long realtimeMs;
    public final source.MediaPeriodId periodId;

    public EventTime(long realtimeMs, source.MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
