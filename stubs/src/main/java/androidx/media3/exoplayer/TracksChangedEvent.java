// Stand-in for the media library's tracks-changed listener event.
package androidx.media3.exoplayer;

public final class TracksChangedEvent implements androidx.media3.common.util.ListenerSet.Event {
    public final androidx.media3.common.Tracks tracks;

    public TracksChangedEvent(androidx.media3.common.Tracks tracks) {
        this.tracks = tracks;
    }

    @Override
    public void invoke(Object listener) {
        ((androidx.media3.common.Player.Listener) listener).onTracksChanged(tracks);
    }
}
