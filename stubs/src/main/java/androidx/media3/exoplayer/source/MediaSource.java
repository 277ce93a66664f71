// Stand-in for the media library's media source.
package androidx.media3.exoplayer.source;

import java.util.Objects;

public interface MediaSource {
    public static final class MediaPeriodId {
        public final Object periodUid;
        /** -1 for a content period. */
        public final int adGroupIndex;

        /** A content period with a fresh uid, equal only to itself. */
        public MediaPeriodId() {
            this(new Object(), -1);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MediaPeriodId && Objects.equals(periodUid, ((MediaPeriodId) other).periodUid)
                    && adGroupIndex == ((MediaPeriodId) other).adGroupIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(periodUid, adGroupIndex);
        }
    }
}
