package app.bridge;

import app.bridge2.PlatformBridge;

import java.util.ArrayList;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayerImpl;

import io.flutter.plugin.common.EventChannel;

/**
 * One player: the engine and the queue in front of the video event sink.
 */
public final class PlayerController implements PlayerApi, Player.Listener {
    public final ExoPlayerImpl engine;
    /**
     * Its payload is the event queue; its target is the sink holder while Dart listens.
     */
    public final PlatformBridge eventQueue = new PlatformBridge(0);
    private final videoplayer.SinkHolder sinkHolder = new videoplayer.SinkHolder();
    private String audioTrackId;

    public PlayerController(ExoPlayerImpl engine) {
        this.engine = engine;
        engine.listeners.add(this);
    }

    public void setRange(long startMs, long endMs) {
        engine.setClipping(startMs, endMs);
    }

    public void setLooping(boolean looping) {
        engine.setRepeat(looping);
    }

    public void setVolume(double volume) {
        engine.setVolume((float) Math.max(0.0, Math.min(1.0, volume)));
    }

    public void setPlaybackSpeed(double speed) {
        engine.setPlaybackSpeed((float) speed);
    }

    /**
     * The engine's playback state: 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    public Object currentState() {
        return engine.playbackState;
    }

    /**
     * Dart started listening: queued events go out now, later ones as they come.
     */
    public void listen(EventChannel.EventSink sink) {
        sinkHolder.sink = sink;
        eventQueue.target = sinkHolder;
        eventQueue.flushEvents();
    }

    public void cancel() {
        eventQueue.target = null;
        sinkHolder.sink = null;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        String id = tracks.selectedAudioTrackId;
        if (id != null && !id.equals(audioTrackId)) {
            audioTrackId = id;
            ((ArrayList) eventQueue.payload).add(new AudioTrackChangedEvent(id));
            eventQueue.flushEvents();
        }
    }
}
