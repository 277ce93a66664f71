// Stand-in for the media library's playlist timeline.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline;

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
    public boolean getPeriodByUid(Object uid, Period period) {
        for (int i = 0; i < timelines.length; i++) {
            if (timelines[i].getPeriodByUid(uid, period)) {
                period.windowIndex = i;
                return true;
            }
        }
        return false;
    }
}
