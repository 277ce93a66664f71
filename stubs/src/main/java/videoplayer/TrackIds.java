// Stand-in for the video player plugin's track-id value class.
package videoplayer;

import java.util.Objects;

public final class TrackIds {
    /** A non-null box: equal when the ids are equal, hashCode = Objects.hashCode(id). */
    public static Object wrap(String id) {
        return new Id(id);
    }

    private static final class Id {
        private final String id;

        Id(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Id && Objects.equals(id, ((Id) other).id);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }
    }
}
