// Stand-in for the media library's track info.
package androidx.media3.common;

public class Tracks {
    /** Id ("group:track") of the selected audio track, or null. */
    public final String selectedAudioTrackId;

    public Tracks(String selectedAudioTrackId) {
        this.selectedAudioTrackId = selectedAudioTrackId;
    }
}
