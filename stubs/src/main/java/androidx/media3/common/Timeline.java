// Stand-in for the media library's timeline and its period.
package androidx.media3.common;

import java.util.Objects;

public abstract class Timeline {
    public abstract boolean isEmpty();

    /** Fills period with the period of uid; false when this timeline has no such period. */
    public abstract boolean getPeriodByUid(Object uid, Timeline.Period period);

    /** One window holding one period. */
    public static final class Single extends Timeline {
        public final Object uid;
        public final long windowOffsetUs;

        public Single(Object uid, long windowOffsetUs) {
            this.uid = uid;
            this.windowOffsetUs = windowOffsetUs;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean getPeriodByUid(Object uid, Timeline.Period period) {
            if (!Objects.equals(uid, this.uid)) {
                return false;
            }
            period.windowIndex = 0;
            period.positionInWindowUs = windowOffsetUs;
            return true;
        }
    }

    public static class Period {
        public int windowIndex;
        public long positionInWindowUs;
    }
}
