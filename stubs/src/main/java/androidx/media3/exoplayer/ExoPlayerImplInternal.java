// Stand-in for the media library's internal player.
package androidx.media3.exoplayer;

public final class ExoPlayerImplInternal {
    public static class PlaybackInfoUpdate {
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        /** A PlaybackInfo. */
        public Object playbackInfo;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
