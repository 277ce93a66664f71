// Stand-in for the media library's player listener.
package media;

public interface PlayerListener {
    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onTracksChanged(Tracks tracks) {
    }
}
