// Stand-in for the media library's audio sink.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    public interface Listener {
        /** Called on the sink's handler thread once the track is released. */
        void onAudioTrackReleased();
    }
}
