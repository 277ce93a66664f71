package app.dispatch;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import app.bridge2.PlatformBridge;
import app.media.fragments.DispatchAdapter;
import app.scheduling.ActionRunnable;
import app.usbprinter.SwitchTask;

import camera.*;
import camera2.*;
import camerastate.*;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import r.*;

/** The camera library's jobs, each built as that library would call it. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
    private final s.k_2 compat = new s.k_2();

    {
        compat.characteristics = chars;
    }

    private static CameraState st(StateType type) {
        return new CameraState(type, null);
    }

    private static e0.b0_2 info(String id, a0_2 state) {
        return new e0.b0_2() {
            public String c() {
                return id;
            }

            public a0_2 h() {
                return state;
            }
        };
    }

    private static Throwable error(Future<?> future) {
        try {
            future.get(0, TimeUnit.SECONDS);
            return null;
        } catch (Exception e) {
            return e.getCause();
        }
    }

    private static String log(String tag, int i) {
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(tag).get(i);
        return item.type + item.msg;
    }

    @Test
    public void stateMachinePublishesChangesToItsObservers() {
        CameraRegistry registry = new CameraRegistry();
        PlatformBridge machine = new PlatformBridge(registry);
        a0_2 state = (a0_2) machine.payload;
        List<Object> seen = new ArrayList<>(), gone = new ArrayList<>();
        b0_2 one = gone::add, two = gone::add;
        state.f(seen::add);
        StateError closed = new StateError(), other = new StateError();
        closed.code = 8;
        Registration closing = new Registration();
        closing.state = InternalState.CLOSING;
        machine.onStateChanged(InternalState.OPEN, null);
        machine.onStateChanged(InternalState.CONFIGURED, null);
        machine.onStateChanged(InternalState.OPENING, closed);
        state.f(one);
        state.f(two);
        // J-26: both removals act on the state value the camera info hands out.
        new DispatchRunnable(new ArrayList<>(List.of(info("0", null), info("1", state))), "1", one, 6).run();
        new ActionRunnable(4, (Camera) () -> info("1", state), two).run();
        registry.cameras.put("other", closing);
        machine.onStateChanged(InternalState.PENDING_OPEN, other);
        registry.cameras.clear();
        machine.onStateChanged(InternalState.PENDING_OPEN, other);
        machine.onStateChanged(InternalState.RELEASED, null);
        machine.onStateChanged(InternalState.RELEASING, null);
        assertEquals(List.of(st(StateType.CLOSED), st(StateType.OPEN), new CameraState(StateType.CLOSED, closed),
                st(StateType.OPENING), st(StateType.PENDING_OPEN), st(StateType.CLOSED), st(StateType.CLOSING)), seen);
        assertEquals(2, gone.size());

        // A mediator plugs a new source only while it is observed.
        data.MediatorData mediator = new data.MediatorData(), idle = new data.MediatorData();
        mediator.f(gone::add);
        new ActionRunnable(20, mediator, state).run();
        new ActionRunnable(20, idle, state).run();
        state.i("x");
        assertEquals("x", mediator.d());
        assertNull(idle.d());
        assertEquals(1, idle.sources.size);
        assertThrows(IllegalArgumentException.class, new ActionRunnable(20, mediator, state)::run);
        assertThrows(NullPointerException.class, new ActionRunnable(20, mediator, null)::run);
    }

    @Test
    public void sessionCallbacks() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", chars);
        List<Object> events = new ArrayList<>();
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) {
                events.add(device);
            }

            public void onClosed(CameraDevice device) {
                events.add("closed");
            }

            public void onDisconnected(CameraDevice device) {}

            public void onError(CameraDevice device, int error) {}
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        CameraImpl camera = new CameraImpl();
        CaptureSession session = new CaptureSession();
        for (CameraImpl.State state : List.of(CameraImpl.State.OPENING, CameraImpl.State.ERROR, CameraImpl.State.CLOSING)) {
            camera.pendingSessions.add(session);
            camera.state = state;
            camera.device = (CameraDevice) events.get(0);
            new PlatformBridge(0, camera, session).onSuccess(null);
            assertTrue(camera.pendingSessions.isEmpty());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(camera.device);
        assertEquals(List.of(events.get(0), "closed"), events);

        // The processor node's output: submitted, or closed once the node is released.
        holders.NodeHolder holder = new holders.NodeHolder();
        holder.node = new nodes.ProcessorNode();
        processing.OutputConfig config = new processing.OutputConfig();
        config.targets = 2;
        PlatformBridge output = new PlatformBridge(20, holder, config);
        processing.SurfaceOutput surfaceOutput = () -> events.add("output closed");
        output.onSuccess(surfaceOutput);
        holder.node.released.set(true);
        output.onSuccess(surfaceOutput);
        assertEquals(List.of(surfaceOutput), holder.node.outputs);
        assertEquals("output closed", events.get(2));
        output.onFailure(new CancellationException());
        config.targets = 1;
        output.onFailure(new IOException());
        assertEquals("3Downstream VideoCapture failed to provide Surface.", log("DualSurfaceProcessorNode", 0));
        assertEquals("5Downstream node failed to provide Surface. Target: PREVIEW", log("DualSurfaceProcessorNode", 1));

        s.f_2 wrapper = new s.f_2();
        wrapper.a = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}

            public void onConfigureFailed(CameraCaptureSession s) {}

            public void onSurfacePrepared(CameraCaptureSession s, Surface surface) {
                events.add(surface);
            }
        };
        Surface surface = new Surface(new SurfaceTexture(1));
        new DispatchRunnable(wrapper, null, surface, 20).run();
        List<SessionRequest> requests = new ArrayList<>();
        new ActionRunnable(5, (SessionOwner) () -> requests::add, new SessionRequest()).run();
        assertEquals(surface, events.get(3));
        assertEquals(1, requests.size());

        DeferrableSurface done = new DeferrableSurface(), failed = new DeferrableSurface();
        int active = DeferrableSurface.activeCount.get();
        done.terminationFuture.a(null);
        failed.terminationFuture.b(new IOException());
        new ActionRunnable(7, done, "trace").run();
        assertEquals(active - 1, DeferrableSurface.activeCount.get());
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, new ActionRunnable(7, failed, "trace")::run);
        assertEquals("DeferrableSurface " + failed + " [closed: false, use_count: 0] terminated with unexpected exception.", thrown.getMessage());
        assertTrue(thrown.getCause() instanceof ExecutionException);
    }

    private static v0.h_2 focus(x0_2 control, io.flutter.view.h0_2 action) {
        v0.h_2 completer = new v0.h_2();
        new DispatchRunnable(control, completer, action, 19).run();
        return completer;
    }

    @Test
    public void focusAndMetering() throws Exception {
        List<Object> scheduled = new ArrayList<>();
        x0_2 control = new x0_2();
        control.c = new g0.c_2() {
            public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
                scheduled.add(task);
                scheduled.add(delay);
                return super.schedule(task, delay, unit);
            }
        };
        control.a = new m_2();
        control.a.e = compat;
        control.a.i.f = new t1_2();
        control.a.i.f.crop = new Rect(0, 0, 4000, 3000);
        shadowOf(chars).set(CONTROL_MAX_REGIONS_AF, 1);
        io.flutter.view.h0_2 action = new io.flutter.view.h0_2();
        assertEquals("Camera is not active.", error(focus(control, action)).getMessage());
        control.d = true;
        assertTrue(error(focus(control, action)) instanceof IllegalArgumentException);
        assertEquals(0, control.k);
        action.b.add(new PointF(0.5f, 0.5f));
        action.a = 3000;
        v0.h_2 older = focus(control, action), current = focus(control, action);
        assertEquals("Cancelled by another startFocusAndMetering()", error(older).getMessage());
        assertSame(current, control.r);
        assertEquals(Set.of(control.n), control.a.b.b);
        assertEquals(2, control.a.submitted.size());
        assertEquals(1, control.o.length);
        assertEquals(List.of(5000L, 3000L), List.of(scheduled.get(5), scheduled.get(7)));
        // J-28: the first request's timeout no longer acts; the current one settles it and drops its listener.
        ((Runnable) scheduled.get(0)).run();
        assertFalse(current.isDone());
        ((Runnable) scheduled.get(4)).run();
        assertEquals(false, current.get());
        assertTrue(control.a.b.b.isEmpty());
    }

    @Test
    public void repositoryReleasesWithTheDeinitCompleter() throws Exception {
        CameraRepository repository = new CameraRepository();
        Camera one = () -> null, two = () -> null;
        repository.cameras.addAll(List.of(one, two));
        v0.h_2 completer = new v0.h_2();
        assertEquals("CameraRepository-deinit", new DispatchAdapter(0, repository).f(completer));
        new ActionRunnable(6, repository, one).run();
        assertFalse(completer.isDone());
        new ActionRunnable(6, repository, two).run();
        assertNull(completer.get());
        assertNull(repository.releaseCompleter);
        repository.cameras.add(one);
        assertThrows(NullPointerException.class, new ActionRunnable(6, repository, one)::run);
    }

    @Test
    public void requestCallbacksAndConfigs() throws Exception {
        List<Object> seen = new ArrayList<>();
        e0.a_2 request = new e0.a_2();
        request.b = new e0.a_2.Callback() {
            public void onError(Throwable error) {
                seen.add(error);
            }

            public void k(List results) {
                seen.add(results);
            }
        };
        Exception failure = new Exception();
        new DispatchRunnable(null, request, List.of("a"), 5).run();
        new DispatchRunnable(failure, request, List.of("b"), 5).run();
        assertEquals(List.of(List.of("a"), failure), seen);

        b2.o monitor = new b2.o();
        Future<?> f1 = new v0.h_2(), f2 = new v0.h_2();
        monitor.b.addAll(List.of(f1, f2));
        new DispatchRunnable(monitor, new k_2(), f1, 24).run();
        assertEquals(List.of(f2), monitor.b);
        assertTrue(log("RequestMonitor", 0).startsWith("3RequestListener r.k_2"));

        m0.d host = new m0.d();
        n0.e_2 engine = new n0.e_2();
        host.v0 = true;
        Runnable first = () -> seen.add(1), second = () -> seen.add(2);
        new DispatchRunnable(host, first, second, 14).run();
        new DispatchRunnable(engine, first, second, 18).run();
        assertEquals(List.of(1, 2), seen.subList(2, 4));
        y.z_2 config = new y.z_2();
        v0.h_2 applied = new v0.h_2(), refused = new v0.h_2();
        new DispatchRunnable(host, config, applied).run();
        engine.x = null;
        new DispatchRunnable(engine, config, refused).run();
        assertSame(config, host.x.config);
        assertNull(applied.get());
        assertTrue(error(refused) instanceof NullPointerException);
        m0.l_2 key = new m0.l_2();
        j7.e_2 options = new j7.e_2();
        new DispatchRunnable(options, key, Map.entry("k", "v"), 16).run();
        assertEquals(Map.of("k", "v"), options.options);

        // Stream use cases are supported only when every requested one is available.
        e0.o2_2 useCase = new e0.o2_2();
        useCase.c = () -> 1L;
        h1_2 session = new h1_2();
        session.m = compat;
        assertEquals(false, new SwitchTask(2, session, List.of(useCase)).invoke());
        shadowOf(chars).set(SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {1, 2});
        assertEquals(true, new SwitchTask(2, session, List.of(useCase)).invoke());
        useCase.c = () -> 3L;
        assertEquals(false, new SwitchTask(2, session, List.of(useCase)).invoke());

        // A stray image is closed with a warning; a reader that throws is ignored.
        DispatchAdapter discard = new DispatchAdapter(0, new bc.b_2(0, false));
        discard.c(() -> () -> seen.add("image closed"));
        discard.c(() -> {
            throw new IllegalStateException();
        });
        discard.c(() -> null);
        assertEquals("image closed", seen.get(4));
        assertEquals(5, seen.size());
        assertTrue(log("CaptureNode", 0).startsWith("5Discarding ImageProxy which was inadvertently acquired: "));
    }
}
