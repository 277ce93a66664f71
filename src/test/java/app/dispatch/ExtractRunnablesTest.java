package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/** Types 7, 21 and 23, run as their libraries would. */
@RunWith(RobolectricTestRunner.class)
public class ExtractRunnablesTest {
    @Test
    public void periodQueueTrackerRefreshes() {
        var holder = new androidx.media3.exoplayer.ExoPlayerImpl();
        holder.analyticsCollector = new androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector();
        androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.MediaPeriodQueueTracker tracker = holder.analyticsCollector.mediaPeriodQueueTracker = new androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.MediaPeriodQueueTracker();
        var player = new androidx.media3.exoplayer.ExoPlayerImpl();
        holder.analyticsCollector.player = player;
        MediaPeriodId p0 = new MediaPeriodId(), p1 = new MediaPeriodId();
        new DispatchRunnable(holder, q8.f0_2.l().b(p0).b(p1), p1, 7).run();
        assertEquals(List.of(List.of(p0, p1), p0, p1, p0), List.of(tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.readingMediaPeriod, tracker.currentPlayerMediaPeriod));
        assertEquals(Map.of(p0, player.getCurrentTimeline(), p1, player.getCurrentTimeline()), tracker.mediaPeriodTimelines);
        new DispatchRunnable(holder, q8.f0_2.l(), p0, 7).run();
        assertEquals(List.of(List.of(), p0, p1, p0), List.of(tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.readingMediaPeriod, tracker.currentPlayerMediaPeriod));
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var config = new r2.h_2();
        config.x = app;
        List<Object> results = new ArrayList<>();
        var callback = new d8.ch() {
            public void a(Throwable failure) {
                results.add(failure.getMessage());
            }

            public void b(Object font) {
                results.add(font);
            }
        };
        for (int i = 0; i < 2; i++) {
            var executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            new DispatchRunnable(config, callback, executor, 21).run();
            assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), new ResolveInfo());
        }
        assertEquals(List.of("EmojiCompat font provider not available on this device.", Typeface.DEFAULT), results);
    }

    @Test
    public void listStepRegistersItem() {
        var owner = new u2.f_2();
        var state = new u2.p_2();
        owner.X.y = state;
        u2.r_2 view = state.d = new u2.r_2();
        view.Y = new u2.m_2();
        var item = new u2.g0_2();
        new DispatchRunnable(owner, "abc", new u2.e_2("k", item), 23).run();
        new DispatchRunnable(owner, "def", new u2.e_2("n", null), 23).run();
        assertEquals("def", state.c);
        assertEquals(Map.of("k", item), view.Y.u0.X);
        assertTrue(view.H0);
        assertEquals(2, view.refreshes);
    }
}
