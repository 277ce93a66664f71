/*
 * PlatformBridge is one adapter class that plays many unrelated roles: each constructor records a
 * numeric kind and fills two untyped slots, target and payload, and each interface method casts
 * those slots to the types its role needs. The roles cover Flutter channel handling (key events,
 * system chrome parsing, routing platform-view calls between two controllers), media3 renderer and
 * audio offload setup, a MediaCodec wrapper, camera state publishing, Play services availability
 * caching and stack trace trimming. Only onFailure, onSuccess and toString branch on kind; every
 * other method assumes the instance came from the matching constructor, so calling it on an
 * instance of another role fails with a ClassCastException or NullPointerException. Some methods
 * fill payload lazily on first use (getOffloadSupport, snapshot) and reuse it on later calls.
 */
package app.bridge2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceView;

import app.media.fragments.DispatchAdapter;
import app.scheduling.ActionRunnable;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.CameraState;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.systemchannels.MethodHandler;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;
import io.flutter.view.AccessibilityBridge;
import io.flutter.view.FlutterCallbackInformation;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import jobs.Job;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.processing.OutConfig;

import androidx.media3.common.VideoSize;

import org.json.JSONArray;
import org.json.JSONObject;

import pipes.Pipe;

import screens.Screen;

import theme.Palette;

import androidx.media3.common.util.Assertions;
import androidx.camera.core.processing.TargetUtils;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.provider.FontCallbackAction;
import androidx.core.provider.FontRequestWorker;
import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RendererEventListener;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesResolver;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.audio.ProcessorChainAndLoudnessController;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.image.ImageDecoderFactory;
import androidx.media3.exoplayer.image.ImageRenderer;
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;
import androidx.media3.exoplayer.mediacodec.FrameRenderedCallback;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.metadata.MetadataRenderer;
import androidx.media3.exoplayer.offline.FilteringManifestParser;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientImpl;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.Request;
import com.google.android.gms.common.internal.ServiceProxy;
import com.google.android.gms.common.internal.StatusCallback;
import com.google.android.gms.internal.base.BaseProxy;
import com.google.android.gms.internal.base.Codecs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.FutureCallback;
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

/**
 * Implements several unrelated callback and adapter interfaces; {@link #kind} selects the
 * behaviour where one method serves more than one of them.
 */
public final class PlatformBridge implements Bridge,
        KeyboardManager.Responder,
        flow.ValueFlow,
        cache.CacheHandle,
        StackTraceTrimmingStrategy,
        PlatformViewsAccessibilityDelegate,
        PlatformViewsChannel.PlatformViewsHandler,
        OnCompleteListener,
        FutureCallback,
        BasicMessageChannel.Reply,
        HlsPlaylistParserFactory,
        MediaCodecAdapter,
        RemoteCall {

    /**
     * Role selector set once by each constructor; onFailure, onSuccess and toString switch on it
     * to pick which role's behaviour applies.
     */
    public final int kind;
    /**
     * Second untyped slot; what it holds depends on the constructor, and getOffloadSupport and
     * snapshot overwrite it with a cached value on first use.
     */
    public Object payload;
    public Object target;

    /**
     * The second argument goes into payload and the third into target, which is the reverse of the
     * four-argument constructor below; of(Screen) relies on this order.
     */
    public PlatformBridge(int id, Object t, Object p) {
        kind = id;
        payload = t;
        target = p;
    }

    /**
     * Same as the three-argument constructor except that t lands in target and p in payload; the
     * boolean only selects this overload.
     */
    public PlatformBridge(int id, Object t, Object p, boolean unused) {
        kind = id;
        target = t;
        payload = p;
    }

    /**
     * Only kind is set, so both slots start null; any method of this role needs them assigned
     * afterwards through the public fields.
     */
    public PlatformBridge(int id, boolean use) {
        kind = id;
    }

    /**
     * requireNonNull fails before payload is assigned, so a null registry never yields a
     * half-built kind-19 instance; onComplete later removes cb from this registry's pending
     * collection.
     */
    public PlatformBridge(TaskRegistry registry, TaskCompletionSource cb) {
        kind = 19;
        target = cb;
        Objects.requireNonNull(registry);
        payload = registry;
    }

    /**
     * Kind 10 gets a HashMap in target that snapshot copies, kind 11 gets a lock plus an
     * insertion-ordered map, and kind 21 gets the SparseIntArray cache and checker used by
     * checkAvailability; any other id gets an empty ArrayList in payload, the event queue that
     * flushEvents drains.
     */
    public PlatformBridge(int id) {
        kind = id;
        switch (id) {
            case 10:
                target = new HashMap<>();
                return;
            case 11:
                target = new ReentrantLock();
                payload = new LinkedHashMap<>();
                return;
            case 21:
                {
                    GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.INSTANCE;
                    target = new SparseIntArray();
                    payload = checker;
                    return;
                }
            default:
                payload = new ArrayList<>();
                return;
        }
    }

    /**
     * The CharacterCombiner in payload keeps dead-key state from one handleEvent call to the next,
     * so one instance must see every key event in order for combining characters to work.
     */
    public PlatformBridge(MethodHandler a) {
        kind = 4;
        target = a;
        payload = new KeyboardManager.CharacterCombiner();
    }

    /**
     * getTrimmedStackTrace tries the given filters first and falls back to the MiddleOutStrategy
     * kept in payload.
     */
    public PlatformBridge(StackTraceTrimmingStrategy[] filters) {
        kind = 14;
        target = filters;
        payload = new MiddleOutStrategy(9);
    }

    /**
     * The CacheSource goes into target, and a fresh kind-11 instance (lock plus LinkedHashMap)
     * serves as its buffer in payload.
     */
    public PlatformBridge(cache.CacheSource a) {
        kind = 12;
        PlatformBridge buffer = new PlatformBridge(11);
        target = a;
        payload = buffer;
    }

    /**
     * The live data starts at CLOSED with no error, so onStateChanged always has a previous value
     * to compare with and the first non-closed state is the first one published.
     */
    public PlatformBridge(CameraStateRegistry stateMachine) {
        kind = 27;
        target = stateMachine;
        MutableLiveData liveData = new MutableLiveData();
        payload = liveData;
        CameraState.Type closedState = CameraState.Type.CLOSED;
        liveData.setValue(new CameraState(closedState, null));
    }

    /**
     * The "flutter/processtext" handler is built with this instance, but the channel object itself
     * is not kept; payload stays null and target holds the PackageManager.
     */
    public PlatformBridge(BinaryMessenger channel, PackageManager pm) {
        kind = 23;
        MethodHandler callback = new MethodHandler(5, this);
        target = pm;
        MethodChannel pcChannel = new MethodChannel(channel, "flutter/processtext",
                StandardMethodCodec.INSTANCE, null);
        pcChannel.setMethodCallHandler(callback);
    }

    /**
     * On API 35 and above, the codec is added to the controller's mediaCodecs set only when there
     * is no loudness controller or the controller accepts it; checkState throws if the codec was
     * already in that set, and release removes it again.
     */
    public PlatformBridge(MediaCodec codec, ProcessorChainAndLoudnessController notifier) {
        kind = 28;
        target = codec;
        payload = notifier;
        if (Build.VERSION.SDK_INT >= 35 && notifier != null) {
            LoudnessCodecController controller = (LoudnessCodecController) notifier.loudnessCodecController;
            if (controller == null || controller.addMediaCodec(codec)) {
                Assertions.checkState(((HashSet) notifier.mediaCodecs).add(codec));
            }
        }
    }

    /**
     * Kind 18 keeps only the application context (null stays null) and serves as an audio offload
     * support provider whose payload later caches the variable-rate flag; any other id keeps the
     * given context and a codec adapter factory that createRenderers shares between the video and
     * audio renderers.
     */
    public PlatformBridge(Context context, int id) {
        kind = id;
        switch (id) {
            case 18:
                target = context == null ? null : context.getApplicationContext();
                return;
            default:
                target = context;
                payload = new DefaultMediaCodecAdapterFactory(context, false);
                return;
        }
    }

    /**
     * handler.getClass() is a null check, so passing a listener without a handler throws; without
     * a listener the handler is dropped, and dispatchVideoSize then posts nothing.
     */
    public PlatformBridge(Handler handler, RendererEventListener callback) {
        kind = 6;
        if (callback != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        target = handler;
        payload = callback;
    }

    /**
     * Unlike the processtext constructor, this one keeps the JSON-coded "flutter/platform" channel
     * in target; its handler receives this instance.
     */
    public PlatformBridge(BinaryMessenger channel) {
        kind = 22;
        MethodHandler callback = new MethodHandler(4, this);
        MethodChannel baseChannel = new MethodChannel(channel, "flutter/platform",
                JSONMethodCodec.INSTANCE, null);
        target = baseChannel;
        baseChannel.setMethodCallHandler(callback);
    }

    public PlatformBridge(Palette renderer, int[] colorScheme) {
        kind = 7;
        target = theme.Palettes.from(renderer);
        payload = colorScheme;
    }

    /**
     * The AssetManager is not stored; only the bundle path and callback information are kept, and
     * toString prints both for kind 8.
     */
    public PlatformBridge(AssetManager assets, String bundlePath, FlutterCallbackInformation info) {
        kind = 8;
        target = bundlePath;
        payload = info;
    }

    /**
     * Each name goes through SystemUiOverlay.fromValue, and only the top and bottom overlays are
     * added, in the order given. An empty array yields an empty list. JSON errors escape unchecked
     * through sneakyThrow.
     */
    public static ArrayList parseSystemOverlays(PlatformBridge self, JSONArray overlays) {
        try {
            ArrayList systemOverlays = new ArrayList();
            for (int i = 0; i < overlays.length(); i++) {
                String name = overlays.getString(i);
                PlatformChannel.SystemUiOverlay overlay = PlatformChannel.SystemUiOverlay.fromValue(name);
                // Values other than the two overlay constants match no case and add nothing to the
                // list.
                switch (overlay) {
                    case TOP_OVERLAYS:
                        systemOverlays.add(PlatformChannel.SystemUiOverlay.TOP_OVERLAYS);
                        break;
                    case BOTTOM_OVERLAYS:
                        systemOverlays.add(PlatformChannel.SystemUiOverlay.BOTTOM_OVERLAYS);
                        break;
                }
            }
            return systemOverlays;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Each of the seven keys is optional: when it is absent or JSON null the matching field stays
     * null, while a present key of the wrong type throws a JSONException, rethrown unchecked. For
     * example, {"statusBarColor": 255} yields statusBarColor 255 with the other six fields null.
     */
    public static PlatformChannel.SystemChromeStyle parseSystemUiStyle(PlatformBridge self, JSONObject uiStyle) {
        try {
            Integer statusBarColor = uiStyle.isNull("statusBarColor") ? null : Integer.valueOf(uiStyle.getInt("statusBarColor"));
            PlatformChannel.Brightness statusBarBrightness = null;
            if (!uiStyle.isNull("statusBarIconBrightness")) {
                String brightnessStr = uiStyle.getString("statusBarIconBrightness");
                statusBarBrightness = PlatformChannel.Brightness.fromValue(brightnessStr);
            }

            Boolean systemStatusBarContrastEnforced = null;
            if (!uiStyle.isNull("systemStatusBarContrastEnforced")) {
                systemStatusBarContrastEnforced = Boolean.valueOf(uiStyle.getBoolean("systemStatusBarContrastEnforced"));
            }

            Integer systemNavigationBarColor = uiStyle.isNull("systemNavigationBarColor") ? null : Integer.valueOf(uiStyle.getInt("systemNavigationBarColor"));

            PlatformChannel.Brightness navigationBarBrightness = null;
            if (!uiStyle.isNull("systemNavigationBarIconBrightness")) {
                String brightnessStr = uiStyle.getString("systemNavigationBarIconBrightness");
                navigationBarBrightness = PlatformChannel.Brightness.fromValue(brightnessStr);
            }

            Integer systemNavigationBarDividerColor = uiStyle.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(uiStyle.getInt("systemNavigationBarDividerColor"));

            Boolean systemNavigationBarContrastEnforced = null;
            if (!uiStyle.isNull("systemNavigationBarContrastEnforced")) {
                systemNavigationBarContrastEnforced = Boolean.valueOf(uiStyle.getBoolean("systemNavigationBarContrastEnforced"));
            }

            return new PlatformChannel.SystemChromeStyle(statusBarColor, statusBarBrightness, systemStatusBarContrastEnforced,
                         systemNavigationBarColor, navigationBarBrightness, systemNavigationBarDividerColor,
                         systemNavigationBarContrastEnforced, 8);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Uses the three-argument constructor, so the screen ends up in payload and the snapshot of
     * its state in target, with kind 0.
     */
    public static PlatformBridge of(Screen screen) {
        return new PlatformBridge(0, screen, Snapshots.of(screen.state()));
    }

    private final void ignoreFailure(Throwable error) {}

    /**
     * For kind 20, target is an OutConfig; a cancellation when its targets value equals 2 is
     * logged only at debug level, and any other failure is logged as a warning with the readable
     * target name. Every other kind ignores failures.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 20:
                {
                    int targets = ((OutConfig) target).targets;
                    if (targets == 2 && error instanceof CancellationException) {
                        Logger.d("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    } else {
                        Logger.w("DualSurfaceProcessorNode",
                                "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(targets), error);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public long createTexture(PlatformViewsChannel.PlatformViewCreationRequest view) {
        // Texture creation always goes to the legacy controller's channel handler, never to the
        // second controller.
        return ((PlatformViewsController) target).channelHandler.createTexture(view);
    }

    /**
     * Shows the routing that clearFocus, setDirection and dispatchEvent share: if the second
     * controller in payload knows the view id, it handles the call; otherwise the call goes to the
     * legacy controller's channel handler in target.
     */
    @Override
    public void dispose(int i) {
        PlatformViewsController2 registry = (PlatformViewsController2) payload;
        SurfaceView override = registry.getPlatformViewById(i);
        if (override != null) {
            registry.platformViews.dispose(i);
        } else {
            ((PlatformViewsController) target).channelHandler.dispose(i);
        }
    }

    @Override
    public ByteBuffer getInputBuffer(int i) {
        // The MediaCodec adapter methods all cast target to MediaCodec, so they need an instance
        // built by the MediaCodec constructor.
        return ((MediaCodec) target).getInputBuffer(i);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) target).setOutputSurface(surface);
    }

    /**
     * Both controllers are detached so neither keeps sending events to a stale accessibility
     * bridge.
     */
    @Override
    public void detachAccessibilityBridge() {
        ((PlatformViewsController) target).detachAccessibilityBridge();
        ((PlatformViewsController2) payload).detachAccessibilityBridge();
    }

    /**
     * View creation always goes to the second controller, while createLayer and createTexture go
     * to the legacy one.
     */
    @Override
    public void createView(PlatformViewsChannel.PlatformViewCreationRequest view) {
        ((PlatformViewsController2) payload).platformViews.create(view);
    }

    @Override
    public ByteBuffer getOutputBuffer(int i) {
        return ((MediaCodec) target).getOutputBuffer(i);
    }

    /**
     * Wraps the delegate factory's parser in a FilteringManifestParser that uses the list held in
     * payload; the overload below does the same for the media-playlist parser.
     */
    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        return new FilteringManifestParser(3, ((HlsPlaylistParserFactory) target).createPlaylistParser(), (List) payload);
    }

    /**
     * The collector is wrapped together with a fresh ObjectRef and the Job from payload before
     * collection starts. A suspended result is passed back unchanged so the coroutine machinery
     * can resume later; any other completion is reported as Unit.
     */
    @Override
    public Object collect(flow.Collector collector, Continuation continuation) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        Object result = ((Pipe) target).collect(new flow.ForwardingCollector(ref, collector, (Job) payload), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void subscribeToVendorParameters(ArrayList list) {
        ((MediaCodec) target).subscribeToVendorParameters(list);
    }

    /**
     * Same routing as dispose: the second controller handles ids it knows, and the legacy handler
     * handles all others.
     */
    @Override
    public void clearFocus(int i) {
        PlatformViewsController2 registry = (PlatformViewsController2) payload;
        SurfaceView override = registry.getPlatformViewById(i);
        if (override != null) {
            registry.platformViews.clearFocus(i);
        } else {
            ((PlatformViewsController) target).channelHandler.clearFocus(i);
        }
    }

    /**
     * Only actions 0 and 1 (KeyEvent ACTION_DOWN and ACTION_UP) are forwarded; any other action is
     * answered as unhandled at once and does not touch the combiner. For forwarded events the
     * combiner runs before the message is built, so "character" holds the combined character while
     * "plainCodePoint" is the code point without meta state.
     */
    @Override
    public void handleEvent(KeyEvent event, KeyboardManager.Responder.OnKeyEventHandledCallback reply) {
        int action = event.getAction();
        if (action != 0 && action != 1) {
            reply.onKeyEventHandled(false);
            return;
        } else {
            Character character = ((KeyboardManager.CharacterCombiner) payload).applyCombiningCharacterToBaseCharacter(event.getUnicodeChar());
            boolean isDown = action == 0;
            MethodHandler backend = ((MethodHandler) target);
            DispatchAdapter adapter = new DispatchAdapter(15, reply);
            shared.Holder channel = (shared.Holder) backend.channel;
            HashMap data = new HashMap();
            data.put("type", isDown ? "keydown" : "keyup");
            data.put("keymap", "android");
            data.put("flags", Integer.valueOf(event.getFlags()));
            data.put("plainCodePoint", Integer.valueOf(event.getUnicodeChar(0)));
            data.put("codePoint", Integer.valueOf(event.getUnicodeChar()));
            data.put("keyCode", Integer.valueOf(event.getKeyCode()));
            data.put("scanCode", Integer.valueOf(event.getScanCode()));
            data.put("metaState", Integer.valueOf(event.getMetaState()));
            data.put("character", character.toString());
            data.put("source", Integer.valueOf(event.getSource()));
            data.put("deviceId", Integer.valueOf(event.getDeviceId()));
            data.put("repeatCount", Integer.valueOf(event.getRepeatCount()));
            // The reply callback is wrapped so the framework's answer on this channel is passed
            // back to the keyboard manager through the adapter.
            channel.send(data, new io.sentry.util.a_2(13, adapter));
        }
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist mainPlaylist, HlsMediaPlaylist mediaPlaylist) {
        return new FilteringManifestParser(3, ((HlsPlaylistParserFactory) target).createPlaylistParser(mainPlaylist, mediaPlaylist),
                (List) payload);
    }

    /**
     * Reports false until the second controller has a FlutterJNI attached.
     */
    @Override
    public boolean isSurfaceControlEnabled() {
        FlutterJNI jni = ((PlatformViewsController2) payload).flutterJNI;
        if (jni == null) {
            return false;
        }
        return jni.IsSurfaceControlEnabled();
    }

    @Override
    public void unsubscribeFromVendorParameters(ArrayList list) {
        ((MediaCodec) target).unsubscribeFromVendorParameters(list);
    }

    /**
     * Builds renderers in this order: video, audio, text, metadata, camera motion and image; the
     * codec adapter factory from payload is shared by the video and audio renderers. target must
     * be a Context and handler must be non-null, since its looper is read for the text and
     * metadata renderers.
     */
    public Renderer[] createRenderers(Handler handler, RendererEventListener videoListener,
            RendererEventListener audioListener, RendererEventListener textOutput,
            RendererEventListener metadataOutput) {
        ArrayList list = new ArrayList<>();
        Context context = (Context) this.target;
        MediaCodecVideoRenderer.Builder videoBuilder = new MediaCodecVideoRenderer.Builder(context);
        DefaultMediaCodecAdapterFactory factory = (DefaultMediaCodecAdapterFactory) (videoBuilder.codecAdapterFactory = (DefaultMediaCodecAdapterFactory) payload);
        // Joining may last up to 5000 ms, and dropped frames are reported to the listener after 50
        // of them.
        videoBuilder.allowedJoiningTimeMs = 5000L;
        videoBuilder.eventHandler = handler;
        videoBuilder.eventListener = videoListener;
        videoBuilder.maxDroppedFramesToNotify = 50;
        boolean built = videoBuilder.buildCalled;
        boolean enabled = true;
        // These checks repeat the builder's own build rules: it can be built only once, and the
        // event handler and listener must be both set or both null, which holds here when handler
        // and videoListener are either both given or both null.
        Assertions.checkState(!built);
        Handler builderHandler = videoBuilder.eventHandler;
        Assertions.checkState(builderHandler == null && videoBuilder.eventListener == null
                || builderHandler != null && videoBuilder.eventListener != null);
        videoBuilder.buildCalled = true;
        list.add(new MediaCodecVideoRenderer(videoBuilder));
        DefaultAudioSink.Builder sinkBuilder = new DefaultAudioSink.Builder(context);
        Assertions.checkState(!sinkBuilder.buildCalled);
        sinkBuilder.buildCalled = true;
        // With no processor chain configured, an empty chain is used, so audio passes through
        // without processing.
        if (sinkBuilder.audioProcessorChain == null) {
            AudioProcessor[] processors = new AudioProcessor[0];
            sinkBuilder.audioProcessorChain = new ProcessorChainAndLoudnessController(processors);
        }
        if (sinkBuilder.resolver == null) {
            if (sinkBuilder.audioOffloadSupportProvider == null) {
                // A kind-18 bridge becomes the default offload provider, so offload queries end up
                // in getOffloadSupport below.
                sinkBuilder.audioOffloadSupportProvider = new PlatformBridge(context, 18);
            }
            if (sinkBuilder.audioTrackProvider == null) {
                sinkBuilder.audioTrackProvider = DefaultAudioSink.AudioTrackProvider.DEFAULT;
            }
            shared.Holder holder = new shared.Holder(context);
            // capabilities is null whenever a context is given, and it is copied to the holder
            // only when the holder has no context.
            AudioCapabilities capabilities = context != null ? null : sinkBuilder.audioCapabilities;
            Context holderContext = (Context) holder.context;
            if (holderContext == null) {
                holder.capabilities = capabilities;
            }
            PlatformBridge provider = (PlatformBridge) (holder.delegate = sinkBuilder.audioOffloadSupportProvider);
            holder.strategy = sinkBuilder.audioTrackProvider;
            if (provider == null) {
                holder.delegate = new PlatformBridge(holderContext, 18);
            }
            sinkBuilder.resolver = new AudioCapabilitiesResolver(holder);
        } else {
            // A preset resolver excludes both a preset offload provider and a preset track
            // provider; the second check passes only when audioTrackProvider is null.
            Assertions.checkState(sinkBuilder.audioOffloadSupportProvider == null);
            Assertions.checkState(sinkBuilder.audioTrackProvider != null ? false : enabled);
        }
        DefaultAudioSink sink = new DefaultAudioSink(sinkBuilder);
        Context rendererContext = (Context) this.target;
        list.add(new MediaCodecAudioRenderer(rendererContext, factory, handler, audioListener, sink));
        Looper looper = handler.getLooper();
        list.add(new TextRenderer(textOutput, looper));
        Looper metadataLooper = handler.getLooper();
        list.add(new MetadataRenderer(metadataOutput, metadataLooper));
        list.add(new MetadataRenderer(metadataOutput, metadataLooper));
        list.add(new CameraMotionRenderer());
        ImageDecoderFactory decoderFactory = new ImageDecoderFactory();
        // getClass() makes a null context fail here, before the image decoder factory gets it.
        context.getClass();
        decoderFactory.context = context;
        list.add(new ImageRenderer(decoderFactory));
        return (Renderer[]) list.toArray(new Renderer[0]);
    }

    /**
     * Offload is only considered on API 29 and above with a known sample rate (-1 is media3's
     * NO_VALUE); every rejected path returns DEFAULT_UNSUPPORTED. For example, on API 33 a
     * supported format with a platform result of 2 yields format and gapless support, while the
     * same result on API 32 yields no gapless support.
     */
    public AudioOffloadSupport getOffloadSupport(Format format, AudioAttributes attributes) {
        format.getClass();
        int sampleRate = format.sampleRate;
        attributes.getClass();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29 && sampleRate != -1) {
            Context context = (Context) this.target;
            Boolean cached = (Boolean) payload;
            boolean no = false;
            boolean variableRate;
            if (cached != null) {
                variableRate = cached;
            } else {
                // The variable-rate query result is cached in payload.
                if (context != null) {
                    String parameters = AudioManagerCompat.getAudioManager(context).getParameters("offloadVariableRateSupported");
                    // Cached as a Boolean, so AudioManager is queried at most once per instance; a
                    // null context caches false without any query.
                    payload = parameters != null && parameters.equals("offloadVariableRateSupported=1");
                } else {
                    payload = Boolean.FALSE;
                }
                variableRate = (Boolean) payload;
            }
            String mimeType = format.sampleMimeType;
            mimeType.getClass();
            int encoding = MimeTypes.getEncoding(mimeType, format.codecs);
            // Encoding 0 means the MIME type and codecs map to no encoding, and the API check
            // rejects encodings newer than the running platform.
            if (encoding != 0 && sdk >= Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding)) {
                int channelMask = Util.getAudioTrackChannelConfig(format.channelCount);
                // A channel mask of 0 means the channel count has no AudioTrack configuration.
                if (channelMask == 0) {
                    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                }
                AudioFormat audioFormat;
                try {
                    audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask)
                            .setEncoding(encoding).build();
                } catch (IllegalArgumentException e) {
                    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                }
                if (sdk >= 31) {
                    // On API 31+ the platform answers 0 for not supported, 1 for offload supported
                    // and 2 for gapless offload supported.
                    int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat,
                            attributes.getPlatformAudioAttributes());
                    if (playbackOffloadSupport == 0) {
                        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                    }
                    AudioOffloadSupport.Builder builder = new AudioOffloadSupport.Builder();
                    boolean gapless = sdk > 32 && playbackOffloadSupport == 2 ? true : no;
                    builder.isFormatSupported = true;
                    builder.isGaplessSupported = gapless;
                    builder.isSpeedChangeSupported = variableRate;
                    return builder.build();
                }
                // Before API 31 only a yes/no answer is available, so gapless support stays false.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.getPlatformAudioAttributes())) {
                    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
                }
                AudioOffloadSupport.Builder builder = new AudioOffloadSupport.Builder();
                builder.isFormatSupported = true;
                builder.isSpeedChangeSupported = variableRate;
                return builder.build();
            }
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }

    /**
     * The copy is made once and the same unmodifiable map is returned afterwards, so writes to
     * target after the first call are not seen by later snapshots.
     */
    public synchronized Map snapshot() {
        if ((Map) payload == null) {
            payload = Collections.unmodifiableMap(new HashMap<>((HashMap) target));
        }
        return (Map) payload;
    }

    /**
     * Without a sink the queued events stay in the list for a later flush; with one, each
     * VideoError goes out as an error with code "VideoError", every other element must be a
     * PlayerEvent, and the list is cleared only after all are sent.
     */
    public void flushEvents() {
        ArrayList list = (ArrayList) payload;
        if ((videoplayer.SinkHolder) this.target == null) {
            return;
        }
        for (Object event : list) {
            if (event instanceof videoplayer.VideoError) {
                videoplayer.VideoError error = (videoplayer.VideoError) event;
                videoplayer.SinkHolder holder = (videoplayer.SinkHolder) this.target;
                String message = error.message;
                holder.getClass();
                ((EventChannel.EventSink) holder.sink).error("VideoError", message, null);
                continue;
            }
            videoplayer.SinkHolder holder = (videoplayer.SinkHolder) this.target;
            videoplayer.PlayerEvent playerEvent = (videoplayer.PlayerEvent) event;
            ((EventChannel.EventSink) holder.sink).success(playerEvent);
        }
        list.clear();
    }

    /**
     * A result code of 0 delivers the typeface; any other code is handed to a failure runnable
     * with the callback. Both run on the executor in payload, never on the calling thread.
     */
    public void deliverFont(FontRequestWorker.TypefaceResult result) {
        Executor executor = (Executor) payload;
        FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.target;
        int status = result.mResult;
        if (status == 0) {
            Typeface typeface = result.mTypeface;
            executor.execute(new FontCallbackAction(1, callback, typeface));
            return;
        }
        executor.execute(new androidx.lifecycle.v_2(callback, status));
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 20:
                {
                    // For kind 20, an output that arrives after the processor was released is
                    // closed at once; otherwise it is handed to the processor through
                    // executeSafely, with the second runnable receiving the output as well.
                    SurfaceOutput output = (SurfaceOutput) result;
                    output.getClass();
                    DualSurfaceProcessor node = (DualSurfaceProcessor) ((androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode) payload).surfaceProcessor;
                    if (node.released.get()) {
                        output.close();
                    } else {
                        io.sentry.android.replay.util.a_2 task = new io.sentry.android.replay.util.a_2(24, node, output);
                        Objects.requireNonNull(output);
                        node.executeSafely(task, new io.sentry.android.replay.a_2(8, output));
                    }
                    return;
                }
            default:
                {
                    ((Camera2CameraImpl) payload).pendingSessions.remove((CaptureSession) target);
                    // Any other kind first drops its CaptureSession from the pending set. Only
                    // state ordinals 1, 5, 6 and 7 (7 only with a nonzero error code) continue,
                    // and 6 and 7 log a reopen message first; the device is then closed and
                    // cleared only once no pending sessions remain.
                    int ordinal = ((Camera2CameraImpl) payload).state.ordinal();
                    if (ordinal != 1 && ordinal != 5) {
                        if (ordinal != 6 && (ordinal != 7 || ((Camera2CameraImpl) payload).errorCode == 0)) {
                            return;
                        }
                        ((Camera2CameraImpl) payload)
                                .log("Camera reopen required. Checking if the current camera can be closed safely.", null);
                    }
                    if (((Camera2CameraImpl) payload).pendingSessions.isEmpty()) {
                        Camera2CameraImpl session = (Camera2CameraImpl) payload;
                        if (session.device != null) {
                            session.log("closing camera", null);
                            ((Camera2CameraImpl) payload).device.close();
                            ((Camera2CameraImpl) payload).device = null;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Error code 8 forces CLOSED whatever the internal state is; otherwise internal states map
     * onto public ones, and every mapping except PENDING_OPEN keeps the error.
     */
    public void onStateChanged(CameraInternal.State state, CameraState.StateError error) {
        CameraState newState;
        if (error != null && error.code == 8) {
            CameraState.Type type = CameraState.Type.CLOSED;
            newState = new CameraState(type, error);
        } else {
            switch (state) {
                case PENDING_OPEN:
                    {
                        // Reported as opening while another camera is still closing.
                        CameraStateRegistry registry = (CameraStateRegistry) this.target;
                        Object lock = registry.lock;
                        // The do-while stops on the first CLOSING registration, which drops
                        // through to OPENING; running out of entries breaks out of the labelled
                        // block and reports PENDING_OPEN. The scan holds the registry lock.
                        closing: {
                            synchronized (lock) {
                                Iterator iterator = registry.cameras.entrySet().iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break closing;
                                    }
                                } while (((CameraStateRegistry.CameraRegistration) ((Map.Entry) iterator.next()).getValue()).state
                                        != CameraInternal.State.CLOSING);
                            }
                            CameraState.Type type = CameraState.Type.OPENING;
                            newState = new CameraState(type, null);
                            break;
                        }
                        CameraState.Type type = CameraState.Type.PENDING_OPEN;
                        newState = new CameraState(type, null);
                        break;
                    }
                case OPENING:
                    {
                        CameraState.Type type = CameraState.Type.OPENING;
                        newState = new CameraState(type, error);
                        break;
                    }
                case OPEN:
                case CONFIGURED:
                    {
                        CameraState.Type type = CameraState.Type.OPEN;
                        newState = new CameraState(type, error);
                        break;
                    }
                case CLOSING:
                case RELEASING:
                    {
                        CameraState.Type type = CameraState.Type.CLOSING;
                        newState = new CameraState(type, error);
                        break;
                    }
                case CLOSED:
                case RELEASED:
                    {
                        CameraState.Type type = CameraState.Type.CLOSED;
                        newState = new CameraState(type, error);
                        break;
                    }
                default:
                    throw new IllegalStateException("Unknown internal camera state: " + state);
            }
        }
        Logger.d("CameraStateMachine", "New public camera state " + newState + " from " + state + " and " + error);
        // Publishing only on change avoids notifying observers twice for the same state;
        // MutableLiveData.setValue needs the main thread, so this method must be called there.
        if (!Objects.equals((CameraState) ((MutableLiveData) payload).getValue(), newState)) {
            Logger.d("CameraStateMachine", "Publishing new public camera state " + newState);
            ((MutableLiveData) payload).setValue(newState);
        }
    }

    @Override
    public void accept(Object client, Object source) {
        Api api = (Api) this.target;
        TaskCompletionSource taskSource = (TaskCompletionSource) source;
        BaseGmsClient baseClient = (ClientImpl) client;
        StatusCallback callback = new StatusCallback(api, taskSource, 1);
        BaseProxy proxy = (ServiceProxy) baseClient.getService();
        Request request = (Request) payload;
        Parcel parcel = proxy.obtainData();
        int marker = Codecs.MARKER;
        parcel.writeStrongBinder(callback);
        Codecs.writeParcelable(parcel, request);
        parcel.writeStrongBinder(null);
        proxy.transact(parcel, 2);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    /**
     * A null handler, as set when no listener was given, drops the size update.
     */
    public void dispatchVideoSize(VideoSize size) {
        Handler handler = (Handler) this.target;
        if (handler != null) {
            handler.post(new ActionRunnable(15, this, size));
        }
    }

    /**
     * The offset is always 0, and the media3 crypto info is unwrapped to the framework object that
     * MediaCodec expects.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo info, long timeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, timeUs, flags);
    }

    /**
     * Results are cached per minimum APK version, with -1 meaning not cached. For example, if
     * 200000 is cached with result 0 (available) and 100000 is asked, the scan finds 200000 and
     * stores 0 for 100000 without calling Play services.
     */
    public int checkAvailability(Context context, Api.Client feature) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(feature);
        int minVersion = feature.getMinApkVersion();
        SparseIntArray versions;
        SparseIntArray array = versions = (SparseIntArray) this.target;
        int known;
        synchronized (versions) {
            known = array.get(minVersion, -1);
        }
        if (known != -1) {
            return known;
        }
        SparseIntArray results = (SparseIntArray) this.target;
        synchronized (results) {
            // A newer version already known to be available implies this one is too.
            int result = 0;
            int index = 0;
            while (true) {
                if (index >= results.size()) {
                    result = -1;
                    break;
                }
                int keyAt = results.keyAt(index);
                if (keyAt > minVersion && results.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((GoogleApiAvailabilityLight) payload).isGooglePlayServicesAvailable(context, minVersion);
            }
            results.put(minVersion, result);
            return result;
        }
    }

    /**
     * The offset is fixed at 0, so input data must start at the beginning of the buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long timeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    /**
     * Passing false discards the buffer without rendering it.
     */
    @Override
    public void releaseOutputBuffer(int index) {
        ((MediaCodec) target).releaseOutputBuffer(index, false);
    }

    /**
     * Writes the flag straight into the controller reached through the legacy channel handler.
     */
    @Override
    public void synchronize(boolean muted) {
        ((PlatformViewsController) ((PlatformViewsController) target).channelHandler.controller).synchronizeToNativeViewHierarchy = muted;
    }

    @Override
    public void flush() {
        ((MediaCodec) target).flush();
    }

    /**
     * The same bridge is set on both controllers' delegates so views from either one report
     * accessibility events.
     */
    @Override
    public void attachAccessibilityBridge(AccessibilityBridge cb) {
        ((PlatformViewsController) target).accessibilityEventsDelegate.accessibilityBridge = cb;
        ((PlatformViewsController2) payload).accessibilityEventsDelegate.accessibilityBridge = cb;
    }

    /**
     * Same routing as dispose.
     */
    @Override
    public void setDirection(int i, int w) {
        PlatformViewsController2 registry = (PlatformViewsController2) payload;
        SurfaceView override = registry.getPlatformViewById(i);
        if (override != null) {
            registry.platformViews.setDirection(i, w);
        } else {
            ((PlatformViewsController) target).channelHandler.setDirection(i, w);
        }
    }

    /**
     * The view id in the touch request decides which controller gets the event.
     */
    @Override
    public void dispatchEvent(PlatformViewsChannel.PlatformViewTouch req) {
        PlatformViewsController2 registry = (PlatformViewsController2) payload;
        SurfaceView override = registry.getPlatformViewById(req.viewId);
        if (override != null) {
            registry.platformViews.dispatchEvent(req);
        } else {
            ((PlatformViewsController) target).channelHandler.dispatchEvent(req);
        }
    }

    /**
     * Ids the second controller knows take priority; other ids fall back to the legacy controller,
     * which may return null.
     */
    @Override
    public SurfaceView getPlatformViewById(int i) {
        PlatformViewsController2 registry = (PlatformViewsController2) payload;
        if (registry.getPlatformViewById(i) != null) {
            return registry.getPlatformViewById(i);
        } else {
            return ((PlatformViewsController) target).getPlatformViewById(i);
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) target).getOutputFormat();
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) target).detachOutputSurface();
    }

    /**
     * Traces of 1024 frames or fewer come back unchanged. For longer ones only the first filter is
     * tried, so the array needs at least one entry; if the result is still over 1024, for example
     * 3000 frames left 3000, the middle-out strategy trims it.
     */
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceTrimmingStrategy[] strategies = (StackTraceTrimmingStrategy[]) this.target;
        StackTraceElement[] trimmed = elements;
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.getTrimmedStackTrace(elements);
        }
        // Fall back to middle-out trimming when the strategies leave it too long.
        if (trimmed.length > 1024) {
            return ((MiddleOutStrategy) payload).getTrimmedStackTrace(trimmed);
        }
        return trimmed;
    }

    /**
     * The listener is wrapped so its callbacks report this adapter instead of the raw codec.
     */
    @Override
    public void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler) {
        ((MediaCodec) target).setOnFrameRenderedListener(new FrameRenderedCallback(this, listener, 1), handler);
    }

    /**
     * A timeout of 0 makes this non-blocking; it returns -1 (INFO_TRY_AGAIN_LATER) when no input
     * buffer is free.
     */
    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) target).dequeueInputBuffer(0L);
    }

    @Override
    public void createLayer(PlatformViewsChannel.PlatformViewCreationRequest view) {
        ((PlatformViewsController) target).channelHandler.createLayer(view);
    }

    /**
     * The message is encoded with the codec held in the pipe's channel holder before the raw bytes
     * go to the BinaryReply in target.
     */
    @Override
    public void reply(Object message) {
        ((BinaryMessenger.BinaryReply) target).reply(
                ((MessageCodec) ((shared.Holder) ((Pipe) payload).channel).strategy).encodeMessage(message));
    }

    /**
     * Same as reply(Object).
     */
    public void sendEvent(Object message) {
        reply(message);
    }

    /**
     * On API 30 to 32 the codec is stopped before release. If stopping throws, the codec is still
     * removed from the loudness controller (API 35+) and released before the error is rethrown, so
     * no codec is left registered or unreleased.
     */
    @Override
    public void release() {
        ProcessorChainAndLoudnessController notifier = (ProcessorChainAndLoudnessController) payload;
        MediaCodec mediaCodec = (MediaCodec) this.target;
        int sdk;
        try {
            sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30 && sdk < 33) {
                mediaCodec.stop();
            }
        } catch (Throwable e) {
            if (Build.VERSION.SDK_INT >= 35 && notifier != null) {
                notifier.removeMediaCodec(mediaCodec);
            }
            mediaCodec.release();
            throw e;
        }
        if (sdk >= 35 && notifier != null) {
            notifier.removeMediaCodec(mediaCodec);
        }
        mediaCodec.release();
    }

    /**
     * -3 is MediaCodec's INFO_OUTPUT_BUFFERS_CHANGED, which is polled past, so callers see only a
     * buffer index, -1 or -2 (output format changed).
     */
    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        int index;
        do {
            index = ((MediaCodec) target).dequeueOutputBuffer(info, 0L);
        } while (index == -3);
        return index;
    }

    /**
     * The time comes first here, while MediaCodec takes the index first.
     */
    @Override
    public void releaseOutputBuffer(long renderTimeNs, int index) {
        ((MediaCodec) target).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Only kind 8 has a custom form, listing the bundle path, the callback library path and the
     * function name.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 8:
                {
                    StringBuilder builder = new StringBuilder("DartCallback( bundle path: ").append((String) target)
                            .append(", library path: ");
                    FlutterCallbackInformation information = (FlutterCallbackInformation) payload;
                    return builder.append(information.callbackLibraryPath).append(", function: ")
                            .append(information.callbackName).append(" )").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Views owned by the second controller are ignored here and the callback is never invoked;
     * only legacy views are resized.
     */
    @Override
    public void resize(PlatformViewsChannel.PlatformViewResizeRequest event, PlatformViewsChannel.PlatformViewBufferResized callback) {
        if (((PlatformViewsController2) payload).getPlatformViewById(event.viewId) != null) {
            return;
        } else {
            ((PlatformViewsController) target).channelHandler.resize(event, callback);
        }
    }

    /**
     * As with resize, offsets apply only to views the second controller does not know.
     */
    @Override
    public void offset(int i, double x, double y) {
        if (((PlatformViewsController2) payload).getPlatformViewById(i) != null) {
            return;
        } else {
            ((PlatformViewsController) target).channelHandler.offset(i, x, y);
        }
    }

    /**
     * Views owned by the second controller never use a virtual display.
     */
    @Override
    public boolean usesVirtualDisplay(int i) {
        if (((PlatformViewsController2) payload).getPlatformViewById(i) != null) {
            return false;
        } else {
            return ((PlatformViewsController) target).usesVirtualDisplay(i);
        }
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) target).setVideoScalingMode(mode);
    }

    /**
     * The task's outcome is not checked; finishing in any way removes the completion source from
     * the registry's pending set.
     */
    @Override
    public void onComplete(Task task) {
        ((TaskRegistry) payload).pending.remove(((TaskCompletionSource) target));
    }

    /**
     * T is inferred as an unchecked type at each call site and erasure makes the cast a no-op, so
     * checked exceptions such as JSONException propagate without a throws clause; the return type
     * lets callers write throw for flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
