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
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import v0.h_2;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
    private final s.k_2 compat = new s.k_2();
    private final List<Object> seen = new ArrayList<>();

    {
        compat.characteristics = chars;
    }

    private static String result(Future<?> f) {
        try {
            return "" + f.get(0, TimeUnit.SECONDS);
        } catch (Exception e) {
            return e.getCause().toString();
        }
    }

    private static void run(Object a, Object b, Object c, int type) {
        new DispatchRunnable(a, b, c, type).run();
    }

    @Test
    public void stateMachine() {
        var registry = new camerastate.CameraRegistry();
        var machine = new PlatformBridge(registry);
        var state = (a0_2) machine.payload;
        e0.b0_2 info = new e0.b0_2() {
            public String c() { return "1"; }
            public a0_2 h() { return state; }
        };
        androidx.lifecycle.b0_2 one = seen::add, two = seen::add;
        state.f(one);
        state.f(two);
        run(new ArrayList<>(List.of(info)), "1", one, 6);
        new ActionRunnable(4, (Camera) () -> info, two).run();
        var mediator = new data.MediatorData();
        mediator.f(seen::add);
        new ActionRunnable(20, mediator, state).run();
        var closed = new StateError();
        closed.code = 8;
        machine.onStateChanged(OPEN, null);
        machine.onStateChanged(CONFIGURED, null);
        machine.onStateChanged(OPENING, closed);
        registry.cameras.put(1, new camerastate.Registration());
        registry.cameras.get(1).state = CLOSING;
        machine.onStateChanged(PENDING_OPEN, new StateError());
        List<Object> want = new ArrayList<>();
        for (String type : "CLOSED CLOSED CLOSED OPEN CLOSED OPENING".split(" ")) {
            want.add(new CameraState(StateType.valueOf(type), want.size() == 4 ? closed : null));
        }
        assertEquals(want, seen);
    }

    @Test
    public void sessionCallbacks() throws Exception {
        var manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", chars);
        manager.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { seen.add(d); }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        }, null);
        ShadowLooper.idleMainLooper();
        var camera = new CameraImpl();
        var session = new CaptureSession();
        camera.device = (CameraDevice) seen.remove(0);
        camera.state = CameraImpl.State.CLOSING;
        camera.pendingSessions.add(session);
        new PlatformBridge(0, camera, session).onSuccess(null);
        assertEquals("[] null", camera.pendingSessions + " " + camera.device);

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
        node.onFailure(new Exception());
        assertEquals(List.of(output), holder.node.outputs);
        var logs = ShadowLog.getLogsForTag("DualSurfaceProcessorNode");
        assertTrue(logs.get(0).type == 3 && logs.get(1).msg.endsWith("Target: PREVIEW"));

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

        var failed = new DeferrableSurface();
        failed.terminationFuture.b(new Exception());
        assertThrows(IllegalArgumentException.class, new ActionRunnable(7, failed, "")::run);
    }

    @Test
    public void focusAndMetering() {
        var control = new r.x0_2();
        control.c = new g0.c_2();
        control.a = new r.m_2();
        control.a.e = compat;
        control.a.i.f = new r.t1_2();
        control.a.i.f.crop = new Rect(0, 0, 4000, 3000);
        shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        var action = new androidx.camera.core.FocusMeteringAction();
        action.meteringPointsAf.add(new PointF(0.5f, 0.5f));
        action.autoCancelDurationInMillis = 3000;
        List<h_2> calls = List.of(new h_2(), new h_2(), new h_2());
        for (var completer : calls) {
            run(control, completer, action, 19);
            control.d = true;
        }
        assertTrue(result(calls.get(0)).endsWith("not active."));
        assertTrue(result(calls.get(1)).contains("Cancelled by"));
        assertEquals(Set.of(control.n), control.a.b.b);
        assertEquals(2, control.a.submitted.size());
        assertNotNull(control.i);
        ((Runnable) control.j).run();
        assertEquals("false", result(calls.get(2)));
        assertTrue(control.a.b.b.isEmpty());
    }

    @Test
    public void repositoryRelease() {
        var repository = new CameraRepository();
        Camera one = () -> null, two = () -> null;
        repository.cameras.addAll(List.of(one, two));
        var completer = new h_2();
        assertEquals("CameraRepository-deinit", new DispatchAdapter(0, repository).f(completer));
        new ActionRunnable(6, repository, one).run();
        assertFalse(completer.isDone());
        new ActionRunnable(6, repository, two).run();
        assertEquals("null", result(completer));
    }

    @Test
    public void requestCallbacks() {
        var request = new e0.a_2();
        request.b = new e0.a_2.Callback() {
            public void onError(Throwable e) { seen.add(e); }
            public void k(List list) { seen.add(list); }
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
        assertTrue((result(applied) + result(refused)).startsWith("nulljava.lang.NullPointer"));
        var options = new j7.e_2();
        run(options, null, Map.entry(1, 2), 16);
        assertEquals(Map.of(1, 2), options.options);

        var useCase = new e0.o2_2();
        var session = new r.h1_2();
        session.m = compat;
        var task = new app.usbprinter.SwitchTask(2, session, List.of(useCase));
        useCase.c = () -> 1L;
        seen.add(task.invoke());
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {1, 2});
        seen.add(task.invoke());

        var discard = new DispatchAdapter(0, new bc.b_2(0, false));
        discard.c(() -> () -> seen.add("closed"));
        assertEquals(List.of(List.of(), failure, 1, 2, false, true, "closed"), seen);
    }
}
