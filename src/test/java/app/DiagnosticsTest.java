/*
 * Robolectric tests that build each helper as its caller would, then check the effect on the
 * target's state, since most helpers return nothing. DispatchRunnable, ActionRunnable and
 * DispatchAdapter take an integer kind that picks the hook they run. PlatformBridge is one class
 * whose constructor arguments pick its role: availability cache, remote call, trace trimmer,
 * snapshot, font delivery or flow collector.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Parcel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bridge2.PlatformBridge;
import app.bridge2.TaskRegistry;
import app.dispatch.DispatchRunnable;
import app.jobs.JobNode;
import app.jobs.JobSupport;
import app.jobs.Jobs;
import app.jobs.NodeList;
import app.media.fragments.DispatchAdapter;
import app.nodes.LockFreeNode;
import app.scheduling.ActionRunnable;

import io.sentry.ReplayRecording;
import io.sentry.Scope;
import io.sentry.SentryExecutorService;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.cache.PersistingScopeObserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash-reporter hooks, the job node and PlatformBridge's remaining roles, each built as its caller would. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Callbacks append here so their order can be asserted. JUnit makes a new instance for each
     * test method, so the list starts empty every time.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void dispatchRunnableHooksDoTheirWork() throws Exception {
        var ndk = new NdkScopeObserver();
        // Kind 8 stores the bytes as a native-scope attachment under the given name.
        new DispatchRunnable(ndk, new byte[] {1, 2}, "name", 8).run();
        assertArrayEquals(new byte[] {1, 2}, ndk.nativeScope.attachments.get("name"));
        var pixels = new io.sentry.android.replay.screenshot.PixelCopyStrategy();
        var root = new View(context);
        // Kind 9 hands the root view and its list to the pixel-copy strategy, which keeps the root
        // as lastView.
        new DispatchRunnable(pixels, root, Arrays.asList(root), 9).run();
        assertSame(root, pixels.lastView);

        var options = new SentryOptions();
        new DispatchRunnable((Runnable) () -> seen.add("ran"), options, "task", 10).run();
        // Kind 10 runs the task with the options. This second run's IllegalStateException is
        // swallowed: run returns normally, and only the first task's "ran" is recorded.
        new DispatchRunnable((Runnable) () -> { throw new IllegalStateException(); }, options, "task", 10).run();
        assertEquals(Arrays.asList("ran"), seen);

        var recordings = new io.sentry.android.replay.util.PersistableLinkedList();
        recordings.add(new ReplayRecording());
        var cache = new io.sentry.android.replay.ReplayCache();
        // Kind 11 gives the recording list to the replay cache, which then holds an equal list.
        new DispatchRunnable(recordings, recordings.get(0), cache, 11).run();
        assertEquals(recordings, cache.recordings);

        options.setCacheDirPath(Files.createTempDirectory("scope").toString());
        var executor = new SentryExecutorService();
        options.setExecutorService(executor);
        var observer = new PersistingScopeObserver(options);
        var span = new SpanContext("op");
        // Kind 12 persists the span context through the observer, and it does so even with a null
        // scope.
        new DispatchRunnable(observer, span, (io.sentry.IScope) null, 12).run();
        // The observer writes on the options' executor, so closing it with a 5 s wait lets the
        // write finish before trace.json is read back.
        executor.close(5000);
        assertEquals(span.getTraceId(), observer.read(options, "trace.json", SpanContext.class).getTraceId());
    }

    @Test
    public void actionRunnableHooksDoTheirWork() throws Exception {
        // Kind 21 counts the latch down even when its action throws: two runs, one of them
        // failing, bring 2 to 0.
        var latch = new CountDownLatch(2);
        new ActionRunnable(21, new io.sentry.android.replay.a_2(6, (androidx.media3.exoplayer.audio.AudioSink.Listener) () -> seen.add("ran")), latch).run();
        // Unlike kind 10, kind 21 lets the action's exception propagate to the caller.
        assertThrows(IllegalStateException.class, () -> new ActionRunnable(21,
                new io.sentry.android.replay.a_2(6, (androidx.media3.exoplayer.audio.AudioSink.Listener) () -> { throw new IllegalStateException(); }), latch).run());
        assertEquals(Arrays.asList("ran"), seen);
        assertEquals(0, latch.getCount());

        var anr = new io.sentry.android.core.anr.AnrProfilingIntegration();
        var manager = new io.sentry.android.core.anr.AnrProfileManager();
        // Kinds 24 and 25 store their second argument in a field of the first.
        new ActionRunnable(24, anr, manager).run();
        assertSame(manager, anr.profileManager);
        var frames = new io.sentry.android.core.internal.util.SentryFrameMetricsCollector();
        var logger = new SentryOptions().getLogger();
        new ActionRunnable(25, frames, logger).run();
        assertSame(logger, frames.logger);

        var ndk = new NdkScopeObserver();
        var span = new SpanContext("op");
        // Kind 26 copies the span id, as a string, into the native scope.
        new ActionRunnable(26, ndk, span).run();
        assertEquals(span.getSpanId().toString(), ndk.nativeScope.spanId);
        var crumb = new io.sentry.Breadcrumb("tap");
        // Kind 27 appends the breadcrumb to the native scope's list.
        new ActionRunnable(27, ndk, crumb).run();
        assertEquals(Arrays.asList(crumb), ndk.nativeScope.breadcrumbs);
        new ActionRunnable(28, ndk, new io.sentry.protocol.User()).run();
        // Kind 28 sets the user, and a later null user clears it again.
        new ActionRunnable(28, ndk, null).run();
        assertNull(ndk.nativeScope.user);

        File buffer = File.createTempFile("buffer", ".mp4");
        // Kind 29 deletes the buffer file.
        new ActionRunnable(29, buffer, new BufferCaptureStrategy()).run();
        assertFalse(buffer.exists());
    }

    @Test
    public void scopeCallbacksHandTheScopeToTheirHook() {
        var scope = new Scope(new SentryOptions());
        var gestures = new io.sentry.android.core.internal.gestures.SentryGestureListener();
        // DispatchAdapter kinds 26 to 29 run on a Scope, and kind 26 hands it to the gesture
        // listener.
        new DispatchAdapter(26, gestures).run(scope);
        assertSame(scope, gestures.scope);
        var buffer = new BufferCaptureStrategy();
        // Kinds 27 and 28 each write their strategy's current replay id into the scope, so the
        // session's id overwrites the buffer's.
        new DispatchAdapter(27, buffer).run(scope);
        assertEquals(buffer.currentReplayId, scope.getReplayId());
        var session = new SessionCaptureStrategy();
        new DispatchAdapter(28, session).run(scope);
        assertEquals(session.currentReplayId, scope.getReplayId());
        var recorder = new kotlin.jvm.internal.Ref.ObjectRef();
        // Kind 29 copies the scope's replay id, still the session's from kind 28, into the
        // ObjectRef.
        new DispatchAdapter(29, recorder).run(scope);
        assertEquals(session.currentReplayId, recorder.element);
    }

    @Test
    public void fixedActionsRunByKind() {
        // This is app.scheduling.DispatchRunnable, not the app.dispatch one imported above. Kind 1
        // records the calling thread as the main thread.
        new app.scheduling.DispatchRunnable(1).run();
        assertEquals(Thread.currentThread().getId(), io.sentry.android.core.internal.util.AndroidThreadChecker.mainThreadId);
        new app.scheduling.DispatchRunnable(2).run();
        // Kind 2 releases the native library load latch.
        assertEquals(0, io.sentry.android.ndk.SentryNdk.loadLibraryLatch.getCount());
        // Kind 3 is only checked to return; kind 4 throws a RuntimeException.
        new app.scheduling.DispatchRunnable(3).run();
        assertThrows(RuntimeException.class, () -> new app.scheduling.DispatchRunnable(4).run());
    }

    /**
     * Smallest concrete JobNode: cancellation does nothing, and it is not one-shot.
     */
    static final class TestNode extends JobNode {
        public void onCancelled(Throwable cause) { }

        public boolean isOneShot() {
            return false;
        }
    }

    @Test
    public void jobNodeDetachUnlinksItFromItsJob() {
        var job = new JobSupport();
        var node = new TestNode();
        // Wired by hand so the node is the job's whole state, and detach then swaps in the shared
        // empty active state.
        node.job = job;
        job.state = node;
        node.detach();
        assertSame(Jobs.EMPTY_ACTIVE, job.state);
        // toString gives the class name, the node's hex identity and its job's, as
        // "TestNode@…[job@…]".
        assertEquals("TestNode@" + Jobs.hexAddress(node) + "[job@" + Jobs.hexAddress(job) + "]", node.toString());
        var head = new NodeList();
        // With a NodeList as state, a node not linked into it still points at itself after detach.
        job.state = head;
        node.detach();
        assertSame(node, LockFreeNode.nextUpdater.get(node));
        // Links head and node into a two-element ring: head to node, node back to head.
        LockFreeNode.nextUpdater.set(head, node);
        LockFreeNode.nextUpdater.set(node, head);
        node.detach();
        // Detach unlinks the node, so head points at itself again and the node's next becomes a
        // RemovedMarker.
        assertSame(head, LockFreeNode.nextUpdater.get(head));
        assertTrue(LockFreeNode.nextUpdater.get(node) instanceof app.nodes.RemovedMarker);
    }

    @Test
    public void availabilityIsCachedPerVersion() {
        var cache = new PlatformBridge(21);
        // With no services package installed, the supplier value 20 answers 1, and that answer is
        // cached.
        assertEquals(1, cache.checkAvailability(context, () -> 20));
        var services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.setLongVersionCode(17);
        shadowOf(context.getPackageManager()).installPackage(services);
        // The package is now at version 17, yet 20 still answers 1 from the cache, while 15 is
        // computed fresh and answers 0.
        assertEquals(1, cache.checkAvailability(context, () -> 20));
        assertEquals(0, cache.checkAvailability(context, () -> 15));
        // A fresh bridge asked about 20 answers 2, which shows that the earlier 1 came from the
        // cache.
        assertEquals(2, new PlatformBridge(21).checkAvailability(context, () -> 20));
        var known = new PlatformBridge(21);
        ((SparseIntArray) known.target).put(30, 0);
        // The cache is the SparseIntArray in target, and the entry seeded under 30 makes the check
        // for 25 answer 0.
        assertEquals(0, known.checkAvailability(context, () -> 25));
        // A null context throws NullPointerException even for a value the cache already holds.
        assertThrows(NullPointerException.class, () -> cache.checkAvailability(null, () -> 15));
    }

    @Test
    public void remoteCallWritesCallbackRequestAndNullBinder() {
        var service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // onTransact records the transaction code and then each parcel field in the order
                // the proxy wrote them.
                data.enforceInterface(com.google.android.gms.common.internal.ServiceProxy.DESCRIPTOR);
                seen.addAll(Arrays.asList(code, data.readStrongBinder() instanceof com.google.android.gms.common.internal.StatusCallback,
                        data.readInt(), data.readString(), data.readStrongBinder()));
                return true;
            }
        };
        new PlatformBridge(0, new com.google.android.gms.common.api.Api(), new com.google.android.gms.common.internal.Request("req"), true)
                .accept(new com.google.android.gms.common.internal.ClientImpl(new com.google.android.gms.common.internal.ServiceProxy(service)), new com.google.android.gms.tasks.TaskCompletionSource());
        // Expected order: code 2, a StatusCallback binder, 1, the request string, and a null
        // binder.
        assertEquals(Arrays.asList(2, true, 1, "req", null), seen);
    }

    @Test
    public void trackedTaskLeavesPendingWhenItCompletes() {
        var registry = new TaskRegistry();
        var source = new com.google.android.gms.tasks.TaskCompletionSource();
        // track adds the source to pending, and completing its task removes it.
        registry.track(source);
        assertTrue(registry.pending.contains(source));
        source.setResult("done");
        assertTrue(registry.pending.isEmpty());
        // This constructor rejects a null registry with NullPointerException.
        assertThrows(NullPointerException.class, () -> new PlatformBridge((TaskRegistry) null, source));
    }

    private static StackTraceElement[] frames(int count) {
        StackTraceElement[] frames = new StackTraceElement[count];
        // Frames differ only by line number, so their positions can be traced after trimming.
        Arrays.setAll(frames, i -> new StackTraceElement("C", "m", null, i));
        return frames;
    }

    @Test
    public void traceTrimmerAppliesFirstStrategyThenMiddleOut() {
        StackTraceElement[] small = frames(1000), big = frames(3000), half = frames(1500), fit = frames(900);
        // 1000 frames are within the limit and come back as the same array, without the strategy's
        // result.
        assertSame(small, new PlatformBridge(new com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[] {e -> half}).getTrimmedStackTrace(small));
        StackTraceElement[] trimmed = new PlatformBridge(new com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[] {e -> half}).getTrimmedStackTrace(big);
        // 3000 frames: the strategy gives 1500, still over the 1024 limit, so middle-out cuts to
        // 1024 and keeps the last frame last.
        assertEquals(1024, trimmed.length);
        assertSame(half[1499], trimmed[1023]);
        // When the strategy's 900 frames fit, that array is returned as is.
        assertSame(fit, new PlatformBridge(new com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[] {e -> fit}).getTrimmedStackTrace(big));
        // With no strategy, an over-long trace throws ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new PlatformBridge(new com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[0]).getTrimmedStackTrace(big));
    }

    @Test
    public void snapshotsIgnoreLaterChanges() {
        var names = new PlatformBridge(10);
        ((Map) names.target).put("a", 1);
        // snapshot copies target's map once, and later calls return that same unmodifiable copy,
        // so "b" never shows.
        Map first = names.snapshot();
        ((Map) names.target).put("b", 2);
        assertEquals(Map.of("a", 1), first);
        assertSame(first, names.snapshot());
        assertThrows(UnsupportedOperationException.class, () -> first.put("c", 3));
        Map<String, Object> state = new HashMap<>(Map.of("a", 1));
        screens.Screen screen = () -> state;
        // of keeps the screen as payload and copies its state at that moment, so the later "b" is
        // absent from target.
        PlatformBridge held = PlatformBridge.of(screen);
        state.put("b", 2);
        assertSame(screen, held.payload);
        assertEquals(Map.of("a", 1), held.target);
    }

    @Test
    public void fontResultsReachTheCallbackThroughTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // Font results are posted to the given executor rather than delivered directly, and this
        // executor only queues them.
        var fonts = new PlatformBridge(0, new androidx.core.provider.FontsContractCompat.FontRequestCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                seen.add(typeface);
            }

            public void onTypefaceRequestFailed(int reason) {
                seen.add(reason);
            }
        }, (java.util.concurrent.Executor) queued::add, true);
        fonts.deliverFont(new androidx.core.provider.FontRequestWorker.TypefaceResult(0, Typeface.DEFAULT));
        fonts.deliverFont(new androidx.core.provider.FontRequestWorker.TypefaceResult(-3, null));
        // Nothing is delivered until the queued runnables run.
        assertTrue(seen.isEmpty());
        queued.forEach(Runnable::run);
        // The success goes to onTypefaceRetrieved, and the -3 failure reaches
        // onTypefaceRequestFailed with that code.
        assertEquals(Arrays.asList(Typeface.DEFAULT, -3), seen);
    }

    private static pipes.Pipe upstream(Object... values) {
        // A Pipe that emits the given values in order and returns whatever the last emit returned.
        return new pipes.Pipe(null, null) {
            @Override
            public Object collect(flow.Collector collector, kotlin.coroutines.Continuation continuation) {
                Object last = null;
                for (Object value : values) {
                    last = collector.emit(value, continuation);
                }
                return last;
            }
        };
    }

    @Test
    public void collectForwardsWhileTheJobIsActive() {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Passes the suspension marker straight back and records any other value.
        flow.Collector downstream = (value, continuation) -> value == suspended ? value : seen.add(value);
        // With the job active and nothing suspending, collect forwards 1 and 2 and completes with
        // Unit.
        assertSame(kotlin.Unit.INSTANCE,
                new PlatformBridge(0, upstream(1, 2), (jobs.Job) () -> true, true).collect(downstream, null));
        // A suspending emit makes collect return the marker at once.
        assertSame(suspended, new PlatformBridge(0, upstream(suspended), (jobs.Job) () -> true, true).collect(downstream, null));
        assertEquals(Arrays.asList(1, 2), seen);
    }

    @Test
    public void messagesAndQueuedTasksRunInOrder() {
        var message = new messages.Message();
        // Kind 3 hands the message to the event handler.
        new ActionRunnable(3, (events.EventHandler) seen::add, message).run();
        var handle = new queue.TaskHandle(7, new kotlin.jvm.internal.Ref.ObjectRef(), () -> seen.add("starter"));
        queue.Task[] task = {null};
        // The task records its own handle when it runs, so the assert shows which handle kind 18
        // attached.
        task[0] = new queue.Task(() -> seen.add(task[0].handle));
        // Kind 18 gives the task the handle, runs the handle's starter, then the task; the
        // recorded order is "starter" then handle.
        new ActionRunnable(18, task[0], handle).run();
        // A null task throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ActionRunnable(18, null, handle).run());
        assertEquals(Arrays.asList(message, "starter", handle), seen);

        // Runs the same setup twice, with the task state reporting non-blocking and then blocking.
        for (boolean blocking : new boolean[] {false, true}) {
            var tasks = new queue.TaskQueue();
            queue.Task running = new queue.Task(null), next = new queue.Task(null);
            var holder = new kotlin.jvm.internal.Ref.ObjectRef();
            holder.element = (queue.TaskState) () -> blocking;
            next.handle = new queue.TaskHandle(7, holder, null);
            tasks.running.add(running);
            tasks.pending.add(next);
            tasks.tasksById.put(7, next);
            // Kind 19 moves next from pending into running and processes it ahead of the task
            // already running.
            new ActionRunnable(19, tasks, next).run();
            assertTrue(tasks.pending.isEmpty() && tasks.running.size() == 2);
            // The id 7 entry stays in tasksById only when the state reports blocking.
            assertEquals(blocking, tasks.tasksById.containsKey(7));
            assertEquals(Arrays.asList(next, running), tasks.processed);
        }
    }

    @Test
    public void viewPredicatesMatchClassesAndFocus() {
        // Kind 0 matches a view that is an instance of any listed class, so a Button passes as a
        // TextView and a plain View does not.
        assertTrue(new DispatchAdapter(0, new Class[] {TextView.class}).test(new Button(context)));
        assertFalse(new DispatchAdapter(0, new Class[] {TextView.class}).test(new View(context)));
        // An empty class list matches nothing.
        assertFalse(new DispatchAdapter(0, new Class[0]).test(new Button(context)));
        var view = new View(context);
        assertFalse(new app.media.fragments.ProviderFactory(0).test(view));
        // Focusable in touch mode lets requestFocus succeed without a touch, after which
        // ProviderFactory(0) matches the view.
        view.setFocusableInTouchMode(true);
        assertTrue(view.requestFocus());
        assertTrue(new app.media.fragments.ProviderFactory(0).test(view));
    }
}
