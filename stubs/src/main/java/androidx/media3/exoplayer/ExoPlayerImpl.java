// Stand-in for the media library's player engine.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaSource;

import app.bridge2.PlatformBridge;
import app.media.AbstractPlayer;
import app.scheduling.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the player state (play flag, playback state, position, speed, volume, repeat, clipping
 * window) without decoding media. Positions come from playbackInfo and advance with the clock
 * while playing. Playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
 */
public class ExoPlayerImpl extends AbstractPlayer implements Player {
    public Object callbackTarget;
    public Tracks tracks;
    public final ListenerSet listeners = new ListenerSet();
    public DeviceInfo deviceInfo;
    public DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackInfo playbackInfo = new PlaybackInfo(new PlaylistTimeline(new Timeline[0]),
            new MediaSource.MediaPeriodId(new Object(), -1), 0L);
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<ExoPlayerImpl.MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();

    public boolean playWhenReady;
    public int playbackState = 1;
    public boolean repeat;
    public float volume = 1f;
    public float speed = 1f;
    /** Clipping window in ms; no window while clipEndMs <= clipStartMs. */
    public long clipStartMs;
    public long clipEndMs;
    /** Clock time at which playbackInfo.positionUs was last brought up to date. */
    private long anchorRealtimeMs = SystemClock.elapsedRealtime();

    /** A player without renderers. */
    public ExoPlayerImpl() {
    }

    public ExoPlayerImpl(Context context, Looper looper) {
        ExoPlayerImpl.ComponentListener l = new ExoPlayerImpl.ComponentListener(this);
        new PlatformBridge(context, 0).createRenderers(new Handler(looper), l, l, l, l);
    }

    public Object getCurrentTimeline() {
        return playbackInfo.timeline;
    }

    public void ensureReady() {
        if (playbackState == 1) {
            playbackState = 3;
        }
    }

    public void setPlayState(int reason, boolean playWhenReady) {
        anchor();
        this.playWhenReady = playWhenReady;
    }

    public void setRepeat(boolean repeat) {
        anchor();
        this.repeat = repeat;
    }

    /**
     * Stores the volume as given, while ExoPlayer clamps it to the range 0 to 1, so 1.5 stays 1.5
     * here where the library would keep 1.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPlaybackSpeed(float speed) {
        if (speed <= 0) {
            throw new IllegalArgumentException("speed must be > 0: " + speed);
        }
        anchor();
        this.speed = speed;
    }

    /** Sets the window and moves the position into it. */
    public void setClipping(long startMs, long endMs) {
        clipStartMs = startMs;
        clipEndMs = endMs;
        seekTo(getCurrentPosition(), getCurrentWindowIndex());
    }

    /**
     * Takes the position before the item index, the reverse of the library's Player.seekTo(int,
     * long).
     */
    @Override
    public void seekTo(long positionMs, int itemIndex) {
        if (clipEndMs > clipStartMs) {
            positionMs = Math.max(clipStartMs, Math.min(positionMs, clipEndMs));
        }
        maskingWindowIndex = itemIndex;
        maskingWindowPositionMs = positionMs;
        playbackInfo.requestedContentPositionUs = playbackInfo.positionUs = positionMs * 1000;
        playbackInfo.bufferedPositionUs = Math.max(playbackInfo.bufferedPositionUs, playbackInfo.positionUs);
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackState == 4) {
            playbackState = 3;
        }
    }

    public int getCurrentMediaItemIndex() {
        return getCurrentWindowIndex();
    }

    public int getCurrentWindowIndex() {
        if (maskingWindowIndex != -1) {
            return maskingWindowIndex;
        }
        return playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period) ? period.windowIndex : 0;
    }

    public long getCurrentPosition() {
        long positionMs = playbackInfo.positionUs / 1000;
        if (playWhenReady && playbackState == 3) {
            positionMs += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * speed);
        }
        if (clipEndMs > clipStartMs && positionMs >= clipEndMs) {
            positionMs = repeat ? clipStartMs + (positionMs - clipStartMs) % (clipEndMs - clipStartMs) : clipEndMs;
        }
        return positionMs;
    }

    public long getBufferedPosition() {
        return Math.max(playbackInfo.bufferedPositionUs / 1000, getCurrentPosition());
    }

    /** Applies new playback info; discontinuityPositionUs is in microseconds. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldWindowIndex) {
        long oldPositionMs = getCurrentPosition();
        playbackInfo = info;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (positionDiscontinuity) {
            Player.PositionInfo oldPosition = new Player.PositionInfo(oldWindowIndex, oldPositionMs);
            Player.PositionInfo newPosition = new Player.PositionInfo(getCurrentWindowIndex(), discontinuityPositionUs / 1000);
            listeners.sendEvent(11, new ResultCallback(discontinuityReason, oldPosition, newPosition));
        }
    }

    /** Folds the time played since the last anchor into the position. */
    private void anchor() {
        playbackInfo.positionUs = getCurrentPosition() * 1000;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    public static class ComponentListener implements androidx.media3.exoplayer.RendererEventListener {
        public final ExoPlayerImpl player;

        public ComponentListener(ExoPlayerImpl player) {
            this.player = player;
        }
    }

    public static class MediaSourceHolderSnapshot {
        public Timeline timeline = new PlaylistTimeline(new Timeline[0]);
    }
}
