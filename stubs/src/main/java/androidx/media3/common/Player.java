// Stand-in for the media library's player interface, its listener and position info.
package androidx.media3.common;

public interface Player {
    /**
     * Only two fields here; the library's PositionInfo also holds uids and ad indices.
     */
    public static class PositionInfo {
        public final int windowIndex;
        public final long positionMs;

        public PositionInfo(int windowIndex, long positionMs) {
            this.windowIndex = windowIndex;
            this.positionMs = positionMs;
        }
    }

    public interface Listener {
        default void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        }

        default void onTracksChanged(Tracks tracks) {
        }
    }
}
