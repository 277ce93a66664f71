// Stand-in for the media library's default track selector: its parameters and per-track info.
package androidx.media3.exoplayer.trackselection;

public final class DefaultTrackSelector {
    /**
     * Holds no settings here, unlike the library's parameters, which carry many track-selection
     * constraints.
     */
    public static class Parameters {
    }

    public static final class TrackInfo {
        public final int rendererIndex;
        public final androidx.media3.common.TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;

        public TrackInfo(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int trackIndex, Parameters parameters, int formatSupport) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
        }

        public interface Factory {
            com.google.common.collect.ImmutableList create(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int[] formatSupports);
        }
    }
}
