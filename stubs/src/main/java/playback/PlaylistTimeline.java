// Stand-in for the media library's playlist timeline.
package playback;

import media.Period;
import media.Timeline;

/** One child timeline per playlist item; child i is window i. */
public class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean getPeriod(Object uid, Period period) {
        for (int i = 0; i < timelines.length; i++) {
            if (timelines[i].getPeriod(uid, period)) {
                period.windowIndex = i;
                return true;
            }
        }
        return false;
    }
}
