/*
 * Builds media-engine objects under Robolectric and checks PlatformBridge in the roles its
 * constructors give it: renderer factory, audio offload checker, video size dispatcher, HLS
 * playlist parser factory and MediaCodec adapter. Separate tests cover the network type observer,
 * the audio capabilities receiver, audio track release and track info creation. All share a
 * main-looper handler, a ComponentListener around a fresh ExoPlayerImpl, and the heard list that
 * callbacks fill. The helpers send connectivity or plug broadcasts and then idle the main looper,
 * so posted work has run before each assertion.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.SurfaceTexture;
import android.media.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import android.view.Surface;

import app.media.fragments.DispatchAdapter;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The media pipeline's jobs, started as the media engine would. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeMediaTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Wraps a new player on the main looper; the video size test reads that player's listeners and
     * tracks through it.
     */
    private final androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener listener = new androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener(new androidx.media3.exoplayer.ExoPlayerImpl(context, main.getLooper()));
    /**
     * Collects callback values in arrival order for comparison with expected lists.
     */
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void renderers() {
        PlatformBridge factory = new PlatformBridge(context, 0);
        // The same listener object fills every listener role.
        androidx.media3.exoplayer.Renderer[] built = factory.createRenderers(main, listener, listener, listener, listener);
        // Seven renderers in fixed order, two of them metadata renderers.
        assertEquals("[MediaCodecVideoRenderer, MediaCodecAudioRenderer, TextRenderer, MetadataRenderer, MetadataRenderer, CameraMotionRenderer, ImageRenderer]",
                Arrays.toString(Arrays.stream(built).map(r -> r.getClass().getSimpleName()).toArray()));
        // Video renderer settings: 5000 ms joining time and a 50 dropped-frame notification
        // threshold.
        assertEquals(5000L, ((androidx.media3.exoplayer.video.MediaCodecVideoRenderer) built[0]).allowedJoiningTimeMs);
        assertEquals(50, ((androidx.media3.exoplayer.video.MediaCodecVideoRenderer) built[0]).maxDroppedFramesToNotify);
        // The audio sink is built with an empty processor chain.
        androidx.media3.exoplayer.audio.DefaultAudioSink sink = ((androidx.media3.exoplayer.audio.MediaCodecAudioRenderer) built[1]).sink;
        assertEquals(0, sink.audioProcessorChain.audioProcessors.length);
        assertEquals(18, sink.resolver.offloadProvider.kind);
        // Null listeners make renderer creation throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> factory.createRenderers(main, null, null, null, null));
    }

    @Test
    public void offloadSupport() {
        // Clearing the cached AudioManager forces the lookup to fetch it from the context, checked
        // below by identity.
        androidx.media3.common.audio.AudioManagerCompat.audioManager = null;
        PlatformBridge bridge = new PlatformBridge(context, 18);
        androidx.media3.common.AudioAttributes attrs = new androidx.media3.common.AudioAttributes();
        // Declares MP3 stereo at 44100 Hz as offload-capable for these attributes, so only a
        // matching Format should pass.
        ShadowAudioSystem.setOffloadPlaybackSupport(new AudioFormat.Builder().setSampleRate(44100)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(AudioFormat.ENCODING_MP3).build(),
                attrs.getPlatformAudioAttributes(), 2);
        androidx.media3.exoplayer.audio.AudioOffloadSupport support = bridge.getOffloadSupport(format("audio/mpeg", 44100), attrs);
        // The registered format is reported as supported and gapless, but not as allowing speed
        // changes.
        assertTrue(support.isFormatSupported && support.isGaplessSupported && !support.isSpeedChangeSupported);
        assertSame(context.getSystemService("audio"), androidx.media3.common.audio.AudioManagerCompat.audioManager);
        // Another sample rate, an unset rate of -1 and an unknown MIME type each return the shared
        // DEFAULT_UNSUPPORTED instance.
        for (androidx.media3.common.Format f : new androidx.media3.common.Format[] {format("audio/mpeg", 48000), format("audio/mpeg", -1), format("x", 44100)}) {
            assertSame(androidx.media3.exoplayer.audio.AudioOffloadSupport.DEFAULT_UNSUPPORTED, bridge.getOffloadSupport(f, attrs));
        }
    }

    @Test
    public void videoSize() {
        listener.player.listeners.add(new androidx.media3.common.Player.Listener() {
            public void onTracksChanged(androidx.media3.common.Tracks tracks) {
                heard.add(tracks);
            }
        });
        androidx.media3.common.VideoSize size = new androidx.media3.common.VideoSize(640, 360);
        // Dispatch is posted to the main looper; the copy built with a null listener adds nothing,
        // since heard ends up holding one entry.
        new PlatformBridge(main, listener).dispatchVideoSize(size);
        new PlatformBridge(main, null).dispatchVideoSize(size);
        // Nothing arrives before idling, so delivery is posted, not synchronous.
        assertTrue(heard.isEmpty());
        idle();
        // The size is stored in the player's tracks field and passed to onTracksChanged.
        assertSame(size, listener.player.tracks);
        assertEquals(Arrays.asList(size), heard);
    }

    @Test
    public void parsers() throws Exception {
        // The inner parser always yields [a, b]; both factory overloads return it.
        androidx.media3.exoplayer.upstream.ParsingLoadable.Parser inner = (uri, input) -> Arrays.asList("a", "b");
        PlatformBridge bridge = new PlatformBridge(0, new androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory() {
            public androidx.media3.exoplayer.upstream.ParsingLoadable.Parser createPlaylistParser() {
                return inner;
            }

            public androidx.media3.exoplayer.upstream.ParsingLoadable.Parser createPlaylistParser(androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist m, androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist p) {
                return inner;
            }
        }, Arrays.asList("b"), true);
        // The bridge's list ["b"] filters the parser output from [a, b] down to [b].
        assertEquals(Arrays.asList("b"), bridge.createPlaylistParser().parse(null, null));
        assertEquals(Arrays.asList("b"), bridge.createPlaylistParser(null, null).parse(null, null));
    }

    @Test
    public void codecAdapter() throws Exception {
        MediaCodec codec = MediaCodec.createDecoderByType("video/avc");
        codec.configure(MediaFormat.createVideoFormat("video/avc", 320, 240), new Surface(new SurfaceTexture(0)), null, 0);
        codec.start();
        androidx.media3.exoplayer.audio.ProcessorChainAndLoudnessController notifier = new androidx.media3.exoplayer.audio.ProcessorChainAndLoudnessController(null);
        // Building the adapter registers the codec with the notifier; wrapping the same codec
        // again throws IllegalStateException.
        PlatformBridge adapter = new PlatformBridge(codec, notifier);
        assertEquals(Collections.singleton(codec), notifier.mediaCodecs);
        assertThrows(IllegalStateException.class, () -> new PlatformBridge(codec, notifier));
        // Three inputs are queued: 3 bytes at 5000 µs, a secure buffer at 6000 µs and an empty
        // buffer at 7000 µs.
        int in = adapter.dequeueInputBufferIndex();
        adapter.getInputBuffer(in).put(new byte[] {1, 2, 3});
        adapter.queueInputBuffer(in, 3, 5000L, 0);
        adapter.queueSecureInputBuffer(adapter.dequeueInputBufferIndex(), new androidx.media3.decoder.CryptoInfo(), 6000L, 0);
        adapter.queueInputBuffer(adapter.dequeueInputBufferIndex(), 0, 7000L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The first dequeue returns INFO_OUTPUT_FORMAT_CHANGED (-2), and the format then reports
        // the configured width of 320.
        assertEquals(-2, adapter.dequeueOutputBufferIndex(info));
        assertEquals(320, adapter.getOutputFormat().getInteger("width"));
        int out = adapter.dequeueOutputBufferIndex(info);
        assertEquals(5000L, info.presentationTimeUs);
        // The first output holds the 5000 µs input, whose third byte is 3.
        assertEquals(3, adapter.getOutputBuffer(out).get(2));
        adapter.releaseOutputBuffer(out);
        // The output released with a timestamp carries 7000 µs; the next dequeue returns -1, as no
        // output remains.
        adapter.releaseOutputBuffer(1000L, adapter.dequeueOutputBufferIndex(info));
        assertEquals(7000L, info.presentationTimeUs);
        assertEquals(-1, adapter.dequeueOutputBufferIndex(info));
        // A frame reported through the codec's stored listener arrives in heard with its 7 µs
        // time.
        adapter.setOnFrameRenderedListener((c, timeUs, nanoTime) -> heard.add(timeUs), main);
        ((MediaCodec.OnFrameRenderedListener) ReflectionHelpers.getField(codec, "mOnFrameRenderedListener")).onFrameRendered(codec, 7L, 0L);
        assertEquals(Arrays.asList(7L), heard);
        adapter.setOutputSurface(new Surface(new SurfaceTexture(1)));
        adapter.detachOutputSurface();
        adapter.setVideoScalingMode(2);
        adapter.setParameters(new Bundle());
        adapter.subscribeToVendorParameters(new ArrayList<>(Arrays.asList("a")));
        adapter.unsubscribeFromVendorParameters(new ArrayList<>());
        // Drains every free input buffer until the dequeue returns a negative index.
        while (adapter.dequeueInputBufferIndex() >= 0) {
        }
        // After the flush and a restart, an input buffer can be dequeued again.
        adapter.flush();
        codec.start();
        assertTrue(adapter.dequeueInputBufferIndex() >= 0);
        // Release removes the codec from the notifier, leaving its set empty.
        adapter.release();
        assertEquals(Collections.emptySet(), notifier.mediaCodecs);
    }

    @Test
    public void networkType() {
        // A direct executor runs observer work at once; only broadcasts need the looper idled.
        new androidx.media3.common.util.NetworkTypeObserver(context, Runnable::run).listeners.add(heard::add);
        idle();
        // The expected list maps these (type, subtype) pairs in order: (1, 0) to 2, (0, 2) to 3,
        // (9, 0) to 7, no network to 1, and (0, 13) with display info 13/3 to 9.
        connect(1, 0);
        connect(0, 2);
        connect(9, 0);
        connect(-1, 0);
        shadowOf((TelephonyManager) context.getSystemService("phone")).setTelephonyDisplayInfo(new TelephonyDisplayInfo(13, 3));
        connect(0, 13);
        assertEquals(Arrays.asList(2, 3, 7, 1, 9), heard);
    }

    @Test
    public void audioCapabilities() {
        // A sticky plug intent with no extras is already present when the receiver registers.
        context.sendStickyBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        new androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver(context, heard::add).register();
        broadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
                .putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {5}).putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 6));
        // Exactly one capabilities value is heard, built from the later broadcast's encodings {5}
        // and 6 channels.
        assertEquals(Arrays.asList(new androidx.media3.exoplayer.audio.AudioCapabilities(new int[] {5}, 6)), heard);
    }

    @Test
    public void audioTrackRelease() throws Exception {
        androidx.media3.exoplayer.audio.DefaultAudioSink sink = new androidx.media3.exoplayer.audio.DefaultAudioSink(new androidx.media3.exoplayer.audio.DefaultAudioSink.Builder(context));
        AudioFormat pcm = new AudioFormat.Builder().setSampleRate(8000).build();
        AudioAttributes attrs = new AudioAttributes.Builder().build();
        // With the count preset to 1, the first release leaves the count at 1 and keeps the
        // release executor alive.
        androidx.media3.exoplayer.audio.DefaultAudioSink.pendingReleaseCount = 1;
        sink.configure(pcm, attrs, 4096);
        sink.release(main, () -> heard.add(1));
        ExecutorService executor = androidx.media3.exoplayer.audio.DefaultAudioSink.releaseExecutor;
        // A job submitted to the executor shows the name of the release thread.
        assertEquals("ExoPlayer:AudioTrackReleaseThread", executor.submit(() -> Thread.currentThread().getName()).get());
        assertEquals(1, androidx.media3.exoplayer.audio.DefaultAudioSink.pendingReleaseCount);
        // With the count reset to 0, the second release lets the executor finish and clears the
        // static field.
        androidx.media3.exoplayer.audio.DefaultAudioSink.pendingReleaseCount = 0;
        sink.configure(pcm, attrs, 4096);
        AudioTrack track = sink.audioTrack;
        sink.release(main, () -> heard.add(2));
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // Release has run on the track captured before it.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertNull(androidx.media3.exoplayer.audio.DefaultAudioSink.releaseExecutor);
        // Both completion callbacks are posted to main and arrive in release order after idling.
        idle();
        assertEquals(Arrays.asList(1, 2), heard);
    }

    @Test
    public void trackInfos() {
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters params = new androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters();
        androidx.media3.common.TrackGroup group = new androidx.media3.common.TrackGroup(2);
        DispatchAdapter factory = new DispatchAdapter(1, params);
        // One TrackInfo is made per format-support value, and each keeps its own track index and
        // support value: index 1 gets support 3.
        List<Object> infos = factory.create(0, group, new int[] {4, 3});
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo info = (androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo) infos.get(1);
        assertEquals(Arrays.asList(2, 0, group, 1, params, 3),
                Arrays.asList(infos.size(), info.rendererIndex, info.trackGroup, info.trackIndex, info.parameters, info.formatSupport));
        // The group has 2 tracks but the support array has 1 entry, so creation reads past its
        // end.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> factory.create(0, group, new int[] {4}));
    }

    private void connect(int type, int subtype) {
        // A negative type means no active network; otherwise a connected network with the given
        // type and subtype.
        shadowOf((ConnectivityManager) context.getSystemService("connectivity")).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void broadcast(Intent intent) {
        // Idling after sending lets receivers run on the main looper before the caller asserts.
        context.sendBroadcast(intent);
        idle();
    }

    private void idle() {
        shadowOf(main.getLooper()).idle();
    }

    private static androidx.media3.common.Format format(String mimeType, int sampleRate) {
        // Sets only the MIME type, sample rate and a fixed 2 channels.
        androidx.media3.common.Format format = new androidx.media3.common.Format();
        format.sampleMimeType = mimeType;
        format.sampleRate = sampleRate;
        format.channelCount = 2;
        return format;
    }
}
