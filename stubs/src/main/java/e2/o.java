// Stand-in for the media library's audio-track release listener.
package e2;

public interface o {
    /** Called on the sink's handler thread once the track is released. */
    void onReleased();
}
