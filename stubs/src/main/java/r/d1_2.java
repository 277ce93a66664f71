// Stand-in for the media engine's media-period queue tracker.
package r;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d1_2 {
    // Period scratch object.
    public Object a = new androidx.media3.common.Timeline.Period();

    // Copy of the queue.
    public Object b = Collections.emptyList();

    // Current period id, computed once.
    public Object d_2;

    // First and selected items of the queue.
    public y2.b0_2 e;
    public y2.b0_2 f;

    public final Map<Object, Object> timelines = new HashMap<>();

    // The playing period when it is queued or the queue is empty, otherwise the queue's first item.
    public static y2.b0_2 g(androidx.media3.common.Player player, q8.f0_2 queue, y2.b0_2 playing, androidx.media3.common.Timeline.Period period) {
        List items = queue;
        if (items.isEmpty() || items.contains(playing)) {
            return playing;
        }
        return (y2.b0_2) items.get(0);
    }

    // Records the timeline for every known period.
    public void t(Object timeline) {
        timelines.clear();
        for (Object item : (Iterable) b) {
            timelines.put(item, timeline);
        }
        for (Object id : new Object[] {e, f, d_2}) {
            if (id != null) {
                timelines.put(id, timeline);
            }
        }
    }
}
