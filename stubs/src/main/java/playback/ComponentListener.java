// Stand-in for the media library's player component listener.
package playback;

public class ComponentListener implements androidx.media3.exoplayer.RendererEventListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
