// Stand-in for the media library's timeline.
package media;

import java.util.Objects;

public abstract class Timeline {
    public abstract boolean isEmpty();

    /** Fills period with the period of uid; false when this timeline has no such period. */
    public abstract boolean getPeriod(Object uid, Period period);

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
        public boolean getPeriod(Object uid, Period period) {
            if (!Objects.equals(uid, this.uid)) {
                return false;
            }
            period.windowIndex = 0;
            period.windowOffsetUs = windowOffsetUs;
            return true;
        }
    }
}
