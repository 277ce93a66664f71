// Stand-in for the media library's tracks-changed listener event.
package playback;

public final class TracksChangedEvent implements util.ListenerEvent {
    public final media.Tracks tracks;

    public TracksChangedEvent(media.Tracks tracks) {
        this.tracks = tracks;
    }

    @Override
    public void invoke(Object listener) {
        ((media.PlayerListener) listener).onTracksChanged(tracks);
    }
}
