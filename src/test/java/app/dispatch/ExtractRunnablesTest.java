/*
 * Runs DispatchRunnable types 7, 21 and 23 against hand-built media, emoji-font and list objects,
 * then checks the state each run leaves behind. Type 7 refreshes a media period queue tracker from
 * a builder and a period. Type 21 loads an emoji font on the executor it is given and reports to a
 * callback. Type 23 writes text and a keyed item into a list view and refreshes it.
 */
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
        // The builder holds p0 then p1, and p1 is passed as the third argument. The tracker ends
        // with queue [p0, p1], p0 as playing and current, p1 as reading, and one timeline stored
        // for each period.
        new DispatchRunnable(holder, com.google.common.collect.ImmutableList.builder().add(p0).add(p1), p1, 7).run();
        assertEquals(List.of(List.of(p0, p1), p0, p1, p0), List.of(tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.readingMediaPeriod, tracker.currentPlayerMediaPeriod));
        assertEquals(Map.of(p0, player.getCurrentTimeline(), p1, player.getCurrentTimeline()), tracker.mediaPeriodTimelines);
        // An empty builder empties the queue but leaves the playing, reading and current periods
        // unchanged.
        new DispatchRunnable(holder, com.google.common.collect.ImmutableList.builder(), p0, 7).run();
        assertEquals(List.of(List.of(), p0, p1, p0), List.of(tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.readingMediaPeriod, tracker.currentPlayerMediaPeriod));
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var config = new androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader();
        config.mContext = app;
        List<Object> results = new ArrayList<>();
        var callback = new androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback() {
            public void onFailed(Throwable failure) {
                results.add(failure.getMessage());
            }

            public void onLoaded(Object font) {
                results.add(font);
            }
        };
        for (int i = 0; i < 2; i++) {
            var executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            new DispatchRunnable(config, callback, executor, 21).run();
            // awaitTermination can only return true after a shutdown, so each run must shut its
            // executor down once loading finishes.
            assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
            // Once a handler resolves the font-loading intent, the second pass loads
            // Typeface.DEFAULT instead of failing with the first pass's message.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), new ResolveInfo());
        }
        assertEquals(List.of("EmojiCompat font provider not available on this device.", Typeface.DEFAULT), results);
    }

    @Test
    public void listStepRegistersItem() {
        var owner = new uilist.ListOwner();
        var state = new uilist.ListState();
        owner.holder.state = state;
        uilist.ItemListView view = state.view = new uilist.ItemListView();
        view.adapter = new uilist.ListAdapter();
        var item = new uilist.ListItem();
        new DispatchRunnable(owner, "abc", new uilist.ListEntry("k", item), 23).run();
        // An entry with a null item still sets the text and triggers a refresh but adds no
        // mapping, so only "k" remains and refreshes reaches 2.
        new DispatchRunnable(owner, "def", new uilist.ListEntry("n", null), 23).run();
        assertEquals("def", state.text);
        assertEquals(Map.of("k", item), view.adapter.items.byKey);
        assertTrue(view.itemsChanged);
        assertEquals(2, view.refreshes);
    }
}
