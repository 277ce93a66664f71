package app.dispatch;

import static camerastate.InternalState.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.hardware.camera2.*;
import android.view.Surface;
import androidx.lifecycle.a0_2;
import app.bridge2.PlatformBridge;
import app.media.fragments.DispatchAdapter;
import app.scheduling.ActionRunnable;
import camera.*;
import camera.Camera;
import camera2.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import v0.h_2;

/** The camera library's jobs, each built as that library would run it. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
    private final s.k_2 compat = new s.k_2();
    private final List<Object> seen = new ArrayList<>();

    private static e0.b0_2 info(String id, a0_2 state) {
        return new e0.b0_2() {
            public String c() { return id; }
            public a0_2 h() { return state; }
        };
    }

    /** The future's value, or its failure. */
    private static String result(Future<?> future) {
        try {
            return "" + future.get(0, TimeUnit.SECONDS);
        } catch (Exception e) {
            return e.getCause().toString();
        }
    }

    private static void run(Object first, Object second, Object third, int type) {
        new DispatchRunnable(first, second, third, type).run();
    }

    @Test
    public void stateMachinePublishesOnlyChanges() {
        var registry = new camerastate.CameraRegistry();
        var machine = new PlatformBridge(registry);
        var closed = new StateError();
        closed.code = 8;
        ((a0_2) machine.payload).f(seen::add);
        machine.onStateChanged(OPEN, null);
        machine.onStateChanged(CONFIGURED, null);
        machine.onStateChanged(OPENING, closed);
        registry.cameras.put(1, new camerastate.Registration());
        registry.cameras.get(1).state = CLOSING;
        machine.onStateChanged(PENDING_OPEN, new StateError());
        registry.cameras.clear();
        machine.onStateChanged(PENDING_OPEN, null);
        machine.onStateChanged(RELEASED, null);
        machine.onStateChanged(RELEASING, null);
        List<Object> want = new ArrayList<>();
        for (String type : "CLOSED OPEN CLOSED OPENING PENDING_OPEN CLOSED CLOSING".split(" ")) {
            want.add(new CameraState(StateType.valueOf(type), want.size() == 2 ? closed : null));
        }
        assertEquals(want, seen);
    }

    @Test
    public void stateObserversAreRemovedOrMediated() {
        var state = new a0_2();
        androidx.lifecycle.b0_2 one = seen::add, two = seen::add;
        state.f(one);
        state.f(two);
        // J-26: both removals act on the state value the camera info hands out.
        run(new ArrayList<>(List.of(info("0", null), info("1", state))), "1", one, 6);
        new ActionRunnable(4, (Camera) () -> info("1", state), two).run();
        var mediator = new data.MediatorData();
        mediator.f(seen::add);
        new ActionRunnable(20, mediator, state).run();
        state.i("x");
        assertEquals(List.of("x"), seen);
        assertThrows(IllegalArgumentException.class, new ActionRunnable(20, mediator, state)::run);
        assertThrows(NullPointerException.class, new ActionRunnable(20, mediator, null)::run);
    }

    @Test
    public void sessionCallbacks() throws Exception {
        var manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", chars);
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) { seen.add(device); }
            public void onDisconnected(CameraDevice device) {}
            public void onError(CameraDevice device, int error) {}
        }, null);
        ShadowLooper.idleMainLooper();
        var camera = new CameraImpl();
        var session = new CaptureSession();
        camera.device = (CameraDevice) seen.remove(0);
        camera.state = CameraImpl.State.ERROR;
        new PlatformBridge(0, camera, session).onSuccess(null);
        assertNotNull(camera.device);
        camera.state = CameraImpl.State.CLOSING;
        camera.pendingSessions.add(session);
        new PlatformBridge(0, camera, session).onSuccess(null);
        assertEquals("[] null", camera.pendingSessions + " " + camera.device);

        // The processor node's output is submitted, or closed once the node is released.
        var holder = new holders.NodeHolder();
        holder.node = new nodes.ProcessorNode();
        var config = new processing.OutputConfig();
        config.targets = 2;
        var node = new PlatformBridge(20, holder, config);
        processing.SurfaceOutput output = () -> seen.add("closed");
        node.onSuccess(output);
        holder.node.released.set(true);
        node.onSuccess(output);
        node.onFailure(new CancellationException());
        config.targets = 1;
        node.onFailure(new IOException());
        assertEquals(List.of(output), holder.node.outputs);
        var logs = ShadowLog.getLogsForTag("DualSurfaceProcessorNode");
        assertTrue(logs.get(0).msg.startsWith("Downstream VideoCapture"));
        assertTrue(logs.get(1).msg.endsWith("Target: PREVIEW"));

        var wrapper = new s.f_2();
        wrapper.a = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}
            public void onConfigureFailed(CameraCaptureSession s) {}
            public void onSurfacePrepared(CameraCaptureSession s, Surface surface) { seen.add(surface); }
        };
        var surface = new Surface(new SurfaceTexture(1));
        run(wrapper, null, surface, 20);
        var request = new SessionRequest();
        new ActionRunnable(5, (SessionOwner) () -> seen::add, request).run();
        assertEquals(List.of("closed", surface, request), seen);

        var done = new DeferrableSurface();
        var failed = new DeferrableSurface();
        done.terminationFuture.a(null);
        failed.terminationFuture.b(new IOException());
        new ActionRunnable(7, done, "").run();
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(0).msg.startsWith("Surface terminated"));
        var thrown = assertThrows(IllegalArgumentException.class, new ActionRunnable(7, failed, "")::run);
        assertTrue(thrown.getCause() instanceof ExecutionException);
    }

    private static h_2 focus(r.x0_2 control, io.flutter.view.h0_2 action) {
        var completer = new h_2();
        run(control, completer, action, 19);
        return completer;
    }

    @Test
    public void focusAndMetering() {
        var control = new r.x0_2();
        control.c = new g0.c_2();
        control.a = new r.m_2();
        control.a.e = compat;
        compat.characteristics = chars;
        control.a.i.f = new r.t1_2();
        control.a.i.f.crop = new Rect(0, 0, 4000, 3000);
        shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        var action = new io.flutter.view.h0_2();
        assertTrue(result(focus(control, action)).endsWith("Camera is not active."));
        control.d = true;
        assertTrue(result(focus(control, action)).startsWith("java.lang.IllegalArgumentException"));
        action.b.add(new PointF(0.5f, 0.5f));
        action.a = 3000;
        h_2 older = focus(control, action), current = focus(control, action);
        assertTrue(result(older).endsWith("Cancelled by another startFocusAndMetering()"));
        assertEquals(Set.of(control.n), control.a.b.b);
        assertEquals(2, control.a.submitted.size());
        assertNotNull(control.i);
        // J-28: the listener leaves the same set when the current timeout settles the request.
        ((Runnable) control.j).run();
        assertEquals("false", result(current));
        assertTrue(control.a.b.b.isEmpty());
    }

    @Test
    public void repositoryReleasesWithTheDeinitCompleter() {
        var repository = new CameraRepository();
        Camera one = () -> null, two = () -> null;
        repository.cameras.addAll(List.of(one, two));
        var completer = new h_2();
        assertEquals("CameraRepository-deinit", new DispatchAdapter(0, repository).f(completer));
        new ActionRunnable(6, repository, one).run();
        assertFalse(completer.isDone());
        new ActionRunnable(6, repository, two).run();
        assertEquals("null", result(completer));
        assertNull(repository.releaseCompleter);
        repository.cameras.add(one);
        assertThrows(NullPointerException.class, new ActionRunnable(6, repository, one)::run);
    }

    @Test
    public void requestCallbacksAndConfigs() {
        var request = new e0.a_2();
        request.b = new e0.a_2.Callback() {
            public void onError(Throwable error) { seen.add(error); }
            public void k(List results) { seen.add(results); }
        };
        var failure = new Exception();
        run(null, request, List.of(), 5);
        run(failure, request, List.of(), 5);
        var monitor = new b2.o();
        h_2 applied = new h_2(), refused = new h_2();
        monitor.b.addAll(List.of(applied, refused));
        run(monitor, null, applied, 24);
        assertEquals(List.of(refused), monitor.b);

        var host = new m0.d();
        var engine = new n0.e_2();
        host.v0 = true;
        Runnable first = () -> seen.add(1), second = () -> seen.add(2);
        run(host, first, second, 14);
        run(engine, first, second, 18);
        var config = new y.z_2();
        new DispatchRunnable(host, config, applied).run();
        engine.x = null;
        new DispatchRunnable(engine, config, refused).run();
        assertSame(config, host.x.config);
        assertTrue((result(applied) + result(refused)).startsWith("nulljava.lang.NullPointerException"));
        var options = new j7.e_2();
        run(options, null, Map.entry(1, 2), 16);
        assertEquals(Map.of(1, 2), options.options);

        // Stream use cases are supported only when every requested one is available.
        var useCase = new e0.o2_2();
        var session = new r.h1_2();
        session.m = compat;
        compat.characteristics = chars;
        var task = new app.usbprinter.SwitchTask(2, session, List.of(useCase));
        useCase.c = () -> 1L;
        seen.add(task.invoke());
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {1, 2});
        seen.add(task.invoke());
        useCase.c = () -> 3L;
        seen.add(task.invoke());

        // A stray image is closed; a reader that throws or has none is ignored.
        var discard = new DispatchAdapter(0, new bc.b_2(0, false));
        discard.c(() -> () -> seen.add("closed"));
        discard.c(() -> {
            throw new IllegalStateException();
        });
        discard.c(() -> null);
        assertEquals(List.of(List.of(), failure, 1, 2, false, true, false, "closed"), seen);
    }
}
