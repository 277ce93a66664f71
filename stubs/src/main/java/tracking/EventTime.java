// Stand-in for the media library's analytics event time.
package tracking;

public final class EventTime {
    public final source.MediaPeriodId periodId;

    public EventTime(source.MediaPeriodId periodId) {
        this.periodId = periodId;
    }
}
