// Stand-in for the media library's audio offload support value.
package androidx.media3.exoplayer.audio;

public final class AudioOffloadSupport {
    public static final AudioOffloadSupport DEFAULT_UNSUPPORTED = new AudioOffloadSupport(false, false, false);

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public AudioOffloadSupport(boolean isFormatSupported, boolean isGaplessSupported, boolean isSpeedChangeSupported) {
        this.isFormatSupported = isFormatSupported;
        this.isGaplessSupported = isGaplessSupported;
        this.isSpeedChangeSupported = isSpeedChangeSupported;
    }

    public static class Builder {
        public boolean isFormatSupported;
        public boolean isGaplessSupported;
        public boolean isSpeedChangeSupported;

        /**
         * Unlike the library, this never throws when gapless or speed support is set without
         * format support.
         */
        public AudioOffloadSupport build() {
            return new AudioOffloadSupport(isFormatSupported, isGaplessSupported, isSpeedChangeSupported);
        }
    }
}
