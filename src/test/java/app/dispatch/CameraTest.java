/*
 * Exercises camera state, session, focus, repository and request helpers by building their objects
 * directly and running the numbered dispatch runnables and bridges against them. Most tests log
 * every callback into the shared seen list and compare it with one expected list at the end, so
 * the order of runs is part of what is checked. The chars and compat fields share one set of
 * shadow characteristics, so values a test sets through shadowOf(chars) are visible to anything
 * that reads compat.
 */
package app.dispatch;

import static androidx.camera.core.impl.CameraInternal.State.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.hardware.camera2.*;
import android.view.Surface;
import androidx.lifecycle.MutableLiveData;
import app.bridge2.PlatformBridge;
import app.media.fragments.DispatchAdapter;
import app.scheduling.ActionRunnable;
import androidx.camera.core.*;
import androidx.camera.core.Camera;
import androidx.camera.camera2.internal.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
    private final androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat compat = new androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat();
    private final List<Object> seen = new ArrayList<>();

    {
        compat.characteristics = chars;
    }

    private static String result(Future<?> f) {
        try {
            // A zero timeout means the future must already be complete when result is called;
            // nothing here waits for it.
            return "" + f.get(0, TimeUnit.SECONDS);
        } catch (Exception e) {
            // A failed future's exception arrives wrapped, so its cause is what gets reported,
            // giving one string to compare whether the future succeeded or failed.
            return e.getCause().toString();
        }
    }

    /**
     * Runs the DispatchRunnable of the given type synchronously on the calling thread.
     */
    private static void run(Object a, Object b, Object c, int type) {
        new DispatchRunnable(a, b, c, type).run();
    }

    @Test
    public void stateMachine() {
        var registry = new androidx.camera.core.impl.CameraStateRegistry();
        var machine = new PlatformBridge(registry);
        var state = (MutableLiveData) machine.payload;
        androidx.camera.core.impl.CameraInfoInternal info = new androidx.camera.core.impl.CameraInfoInternal() {
            public String getCameraId() { return "1"; }
            public MutableLiveData getCameraState() { return state; }
        };
        androidx.lifecycle.Observer one = seen::add, two = seen::add;
        // The expected list holds three CLOSED entries before OPEN: one for each of these two
        // observers and a third once the mediator is linked to the state.
        state.observeForever(one);
        state.observeForever(two);
        // Type 6 gets the camera list, the id "1" and observer one. After this run and the next,
        // neither direct observer adds anything more, because the expected list has only one entry
        // per later change.
        run(new ArrayList<>(List.of(info)), "1", one, 6);
        new ActionRunnable(4, (Camera) () -> info, two).run();
        var mediator = new androidx.lifecycle.MediatorLiveData();
        mediator.observeForever(seen::add);
        // Type 20 links the mediator to the state, so from here the mediator reports the state's
        // value and each later change.
        new ActionRunnable(20, mediator, state).run();
        var closed = new CameraState.StateError();
        closed.code = 8;
        machine.onStateChanged(OPEN, null);
        machine.onStateChanged(CONFIGURED, null);
        // OPENING with an error is reported as CLOSED carrying that error, which is the fifth
        // expected entry. CONFIGURED adds no entry, since the expected list has a single OPEN.
        machine.onStateChanged(OPENING, closed);
        // With a registry entry in CLOSING, the following PENDING_OPEN is expected to report
        // OPENING, the last entry.
        registry.cameras.put(1, new androidx.camera.core.impl.CameraStateRegistry.CameraRegistration());
        registry.cameras.get(1).state = CLOSING;
        machine.onStateChanged(PENDING_OPEN, new CameraState.StateError());
        List<Object> want = new ArrayList<>();
        for (String type : "CLOSED CLOSED CLOSED OPEN CLOSED OPENING".split(" ")) {
            // want.size() is 4 only while building the fifth entry, so only that CameraState
            // carries the error with code 8.
            want.add(new CameraState(CameraState.Type.valueOf(type), want.size() == 4 ? closed : null));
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
        var camera = new Camera2CameraImpl();
        var session = new CaptureSession();
        camera.device = (CameraDevice) seen.remove(0);
        camera.state = Camera2CameraImpl.InternalState.CLOSING;
        camera.pendingSessions.add(session);
        // With the camera in CLOSING, a successful session step removes the session from
        // pendingSessions and clears the device.
        new PlatformBridge(0, camera, session).onSuccess(null);
        assertEquals("[] null", camera.pendingSessions + " " + camera.device);

        var holder = new androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode();
        holder.surfaceProcessor = new androidx.camera.core.processing.concurrent.DualSurfaceProcessor();
        var config = new androidx.camera.core.processing.OutConfig();
        config.targets = 2;
        var node = new PlatformBridge(20, holder, config);
        SurfaceOutput output = () -> seen.add("closed");
        // While the processor is not released, the output is kept in its outputs list. After
        // release, the same output is closed instead, which adds "closed".
        node.onSuccess(output);
        holder.surfaceProcessor.released.set(true);
        node.onSuccess(output);
        // A cancellation with two targets and a plain failure with one target each write a log
        // under the node's tag. The check below expects the first at level 3, Log.DEBUG, and the
        // second to name the PREVIEW target.
        node.onFailure(new CancellationException());
        config.targets = 1;
        node.onFailure(new Exception());
        assertEquals(List.of(output), holder.surfaceProcessor.outputs);
        var logs = ShadowLog.getLogsForTag("DualSurfaceProcessorNode");
        assertTrue(logs.get(0).type == 3 && logs.get(1).msg.endsWith("Target: PREVIEW"));

        var wrapper = new androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.StateCallbackExecutorWrapper();
        wrapper.wrappedCallback = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}
            public void onConfigureFailed(CameraCaptureSession s) {}
            public void onSurfacePrepared(CameraCaptureSession s, Surface surface) { seen.add(surface); }
        };
        var surface = new Surface(new SurfaceTexture(1));
        // Type 20 forwards its third argument to the wrapped callback's onSurfacePrepared.
        run(wrapper, null, surface, 20);
        var request = new androidx.camera.core.impl.SessionRequest();
        // Type 5 hands the request to the consumer that the owner returns, here seen::add.
        new ActionRunnable(5, (androidx.camera.core.impl.SessionOwner) () -> seen::add, request).run();
        assertEquals(List.of("closed", surface, request), seen);

        var failed = new androidx.camera.core.impl.DeferrableSurface();
        failed.terminationFuture.setException(new Exception());
        // A DeferrableSurface whose termination future has failed makes type 7 throw
        // IllegalArgumentException from run.
        assertThrows(IllegalArgumentException.class, new ActionRunnable(7, failed, "")::run);
    }

    @Test
    public void focusAndMetering() {
        var control = new FocusMeteringControl();
        control.executor = new androidx.camera.core.impl.utils.executor.SequentialScheduledExecutor();
        control.cameraControl = new Camera2CameraControlImpl();
        control.cameraControl.cameraCharacteristics = compat;
        control.cameraControl.cropHolder.cropRegion = new CropRegionHolder();
        // A 4000x3000 crop region and one allowed AF region give the centre metering point a valid
        // area to map into.
        control.cameraControl.cropHolder.cropRegion.crop = new Rect(0, 0, 4000, 3000);
        shadowOf(chars).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        var action = new FocusMeteringAction();
        action.meteringPointsAf.add(new PointF(0.5f, 0.5f));
        action.autoCancelDurationInMillis = 3000;
        List<Completer> calls = List.of(new Completer(), new Completer(), new Completer());
        for (var completer : calls) {
            // The first run finds the control inactive and fails with "not active.". Setting
            // isActive afterwards lets the later runs start, and each new run cancels the one
            // before it.
            run(control, completer, action, 19);
            control.isActive = true;
        }
        assertTrue(result(calls.get(0)).endsWith("not active."));
        assertTrue(result(calls.get(1)).contains("Cancelled by"));
        // After three runs only the focus listener stays registered, and two requests were
        // submitted, one for each run that found the control active.
        assertEquals(Set.of(control.sessionListenerForFocus), control.cameraControl.sessionCallback.resultListeners);
        assertEquals(2, control.cameraControl.submitted.size());
        assertNotNull(control.autoCancelHandle);
        ((Runnable) control.autoFocusTimeoutHandle).run();
        assertEquals("false", result(calls.get(2)));
        assertTrue(control.cameraControl.sessionCallback.resultListeners.isEmpty());
    }

    @Test
    public void repositoryRelease() {
        var repository = new androidx.camera.core.impl.CameraRepository();
        Camera one = () -> null, two = () -> null;
        repository.cameras.addAll(List.of(one, two));
        var completer = new Completer();
        // attachCompleter returns the tag text. The completer finishes only once every camera in
        // the repository has been released through type 6.
        assertEquals("CameraRepository-deinit", new DispatchAdapter(0, repository).attachCompleter(completer));
        new ActionRunnable(6, repository, one).run();
        // One camera is still held, so the completer stays pending.
        assertFalse(completer.isDone());
        new ActionRunnable(6, repository, two).run();
        assertEquals("null", result(completer));
    }

    @Test
    public void requestCallbacks() {
        var request = new androidx.camera.core.impl.CallbackRequest();
        request.callback = new androidx.camera.core.impl.CallbackRequest.Callback() {
            public void onError(Throwable e) { seen.add(e); }
            public void onResults(List list) { seen.add(list); }
        };
        var failure = new Exception();
        // Type 5 calls onResults with the list when its first argument is null, and onError with
        // that argument otherwise.
        run(null, request, List.of(), 5);
        run(failure, request, List.of(), 5);
        var monitor = new RequestMonitor();
        Completer applied = new Completer(), refused = new Completer();
        monitor.requestTasks.addAll(List.of(applied, refused));
        // Type 24 removes only the completer it is given from requestTasks.
        run(monitor, null, applied, 24);
        assertEquals(List.of(refused), monitor.requestTasks);

        var host = new androidx.camera.core.processing.ConfigHost();
        var engine = new androidx.camera.core.processing.ProcessorEngine();
        host.v0 = true;
        Runnable first = () -> seen.add(1), second = () -> seen.add(2);
        // Together these two runs add 1 and then 2 to seen.
        run(host, first, second, 14);
        run(engine, first, second, 18);
        var config = new androidx.camera.core.processing.ConfigValue();
        new DispatchRunnable(host, config, applied).run();
        engine.sink = null;
        // With the engine's sink null, this run fails its completer with a NullPointerException.
        // The host run stores config on its sink and completes with null.
        new DispatchRunnable(engine, config, refused).run();
        assertSame(config, host.sink.config);
        assertTrue((result(applied) + result(refused)).startsWith("nulljava.lang.NullPointer"));
        var options = new j7.e_2();
        // Type 16 puts the entry's key and value into options.
        run(options, null, Map.entry(1, 2), 16);
        assertEquals(Map.of(1, 2), options.options);

        var useCase = new androidx.camera.core.impl.StreamConfig();
        var session = new CameraSession();
        session.characteristics = compat;
        var task = new app.usbprinter.SwitchTask(2, session, List.of(useCase));
        useCase.spec = () -> 1L;
        // The first invoke returns false. Once the characteristics list stream use cases 1 and 2
        // and the spec returns 1, the second invoke returns true.
        seen.add(task.invoke());
        shadowOf(chars).set(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES, new long[] {1, 2});
        seen.add(task.invoke());

        var discard = new DispatchAdapter(0, new bc.b_2(0, false));
        // The adapter closes each image it receives, which adds "closed" as the last expected
        // entry.
        discard.onImageAvailable(() -> () -> seen.add("closed"));
        assertEquals(List.of(List.of(), failure, 1, 2, false, true, "closed"), seen);
    }
}
