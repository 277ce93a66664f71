package app.bridge2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.util.ReflectionHelpers;

/** PlatformBridge's media roles, built as the media engine builds them. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeMediaTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final playback.ComponentListener listener = new playback.ComponentListener(new playback.PlayerImpl(context, Looper.getMainLooper()));

    @Test
    public void renderersAreBuiltInOrderWithAnOffloadingSink() {
        renderers.Renderer[] built = new PlatformBridge(context, 0).createRenderers(main, listener, listener, listener, listener);
        assertEquals(Arrays.asList(video.VideoRenderer.class, audio.AudioRenderer.class, subtitles.TextRenderer.class,
                metadata.MetadataRenderer.class, metadata.MetadataRenderer.class, motion.MotionRenderer.class,
                images.ImageRenderer.class), Arrays.stream(built).map(Object::getClass).collect(java.util.stream.Collectors.toList()));
        video.VideoRenderer videoRenderer = (video.VideoRenderer) built[0];
        assertEquals(5000L, videoRenderer.joiningTimeMs);
        assertEquals(50, videoRenderer.maxDroppedFrames);
        audio.DefaultSink sink = ((audio.AudioRenderer) built[1]).sink;
        assertEquals(0, sink.processorChain.processors.length);
        assertEquals(18, sink.resolver.offloadProvider.kind);
        assertSame(context, sink.resolver.offloadProvider.target);
        assertThrows(NullPointerException.class, () -> new PlatformBridge(context, 0).createRenderers(null, null, null, null, null));
        assertThrows(IllegalStateException.class, () -> new PlatformBridge(context, 0).createRenderers(main, null, null, null, null));
    }

    @Test
    public void offloadSupportIsReadFromTheAudioSystem() {
        PlatformBridge bridge = new PlatformBridge(context, 18);
        media.AudioAttrs attributes = new media.AudioAttrs();
        media.Format mp3 = format("audio/mpeg", 44100, 2);
        ShadowAudioSystem.setOffloadPlaybackSupport(new AudioFormat.Builder().setSampleRate(44100)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(AudioFormat.ENCODING_MP3).build(),
                attributes.platformAttributes(), 2);
        audio.OffloadSupport support = bridge.getOffloadSupport(mp3, attributes);
        assertTrue(support.supported);
        assertTrue(support.gaplessSupported);
        assertFalse(support.speedChangeSupported);
        assertSame(audio.OffloadSupport.UNSUPPORTED, bridge.getOffloadSupport(format("audio/mpeg", 48000, 2), attributes));
        assertSame(audio.OffloadSupport.UNSUPPORTED, bridge.getOffloadSupport(format("audio/mpeg", -1, 2), attributes));
        assertSame(audio.OffloadSupport.UNSUPPORTED, bridge.getOffloadSupport(format("audio/x-unknown", 44100, 2), attributes));
    }

    @Test
    public void videoSizeReachesThePlayerOnTheHandlerThread() {
        List<media.Tracks> heard = new ArrayList<>();
        listener.player.listeners.add(new media.PlayerListener() {
            @Override
            public void onTracksChanged(media.Tracks tracks) {
                heard.add(tracks);
            }
        });
        media.VideoSize size = new media.VideoSize(640, 360);
        new PlatformBridge(main, listener).dispatchVideoSize(size);
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(size, listener.player.tracks);
        assertEquals(Arrays.asList(size), heard);
        new PlatformBridge(main, null).dispatchVideoSize(new media.VideoSize(1, 1));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void parsersKeepOnlyTheStreamKeys() throws Exception {
        loading.Parser upstream = (uri, input) -> Arrays.asList("a", "b", "c");
        playlist.ParserFactory factory = new playlist.ParserFactory() {
            public loading.Parser createParser() {
                return upstream;
            }

            public loading.Parser createParser(playlist.MainPlaylist main, playlist.MediaPlaylist media) {
                return upstream;
            }
        };
        PlatformBridge bridge = new PlatformBridge(0, factory, Arrays.asList("b"), true);
        assertEquals(Arrays.asList("b"), bridge.createParser().parse(null, new ByteArrayInputStream(new byte[0])));
        assertEquals(Arrays.asList("b"), bridge.createParser(new playlist.MainPlaylist(), new playlist.MediaPlaylist())
                .parse(null, new ByteArrayInputStream(new byte[0])));
    }

    @Test
    public void codecAdapterDrivesAStartedCodec() throws Exception {
        MediaCodec codec = MediaCodec.createDecoderByType("audio/mp4a-latm");
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        codec.configure(format, null, null, 0);
        codec.start();
        groups.Group notifier = new groups.Group(new audioproc.AudioProcessor[0]);
        PlatformBridge adapter = new PlatformBridge(codec, notifier);
        assertEquals(Arrays.asList(codec), new ArrayList<>((java.util.Set) notifier.codecs));
        assertThrows(IllegalStateException.class, () -> new PlatformBridge(codec, notifier));

        int in = adapter.dequeueInputBufferIndex();
        adapter.getInputBuffer(in).put(new byte[] {1, 2, 3});
        adapter.queueInputBuffer(in, 3, 5000L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        assertEquals(-2, adapter.dequeueOutputBufferIndex(info));
        assertEquals(44100, adapter.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE));
        int out = adapter.dequeueOutputBufferIndex(info);
        assertEquals(5000L, info.presentationTimeUs);
        ByteBuffer output = adapter.getOutputBuffer(out);
        byte[] data = new byte[info.size];
        output.get(data);
        assertArrayEquals(new byte[] {1, 2, 3}, data);
        adapter.releaseOutputBuffer(out);
        assertEquals(-1, adapter.dequeueOutputBufferIndex(info));

        List<Long> frames = new ArrayList<>();
        adapter.setOnFrameRenderedListener((c, timeUs, nanoTime) -> frames.add(timeUs), main);
        ((MediaCodec.OnFrameRenderedListener) ReflectionHelpers.getField(codec, "mOnFrameRenderedListener"))
                .onFrameRendered(codec, 7L, 0L);
        assertEquals(Arrays.asList(7L), frames);

        while (adapter.dequeueInputBufferIndex() >= 0) {
        }
        assertEquals(-1, adapter.dequeueInputBufferIndex());
        adapter.flush();
        codec.start();
        assertTrue(adapter.dequeueInputBufferIndex() >= 0);
        adapter.release();
        assertTrue(((java.util.Set) notifier.codecs).isEmpty());

        MediaCodec video = MediaCodec.createDecoderByType("video/avc");
        video.configure(MediaFormat.createVideoFormat("video/avc", 320, 240), new Surface(new SurfaceTexture(0)), null, 0);
        video.start();
        PlatformBridge videoAdapter = new PlatformBridge(video, null);
        videoAdapter.setOutputSurface(new Surface(new SurfaceTexture(1)));
        videoAdapter.detachOutputSurface();
        videoAdapter.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        videoAdapter.setParameters(new Bundle());
        videoAdapter.subscribe(new ArrayList<>(Arrays.asList("a")));
        videoAdapter.unsubscribe(new ArrayList<>(Arrays.asList("a")));
        videoAdapter.queueSecureInputBuffer(videoAdapter.dequeueInputBufferIndex(), new decoding.CryptoInfo(), 5000L, 0);
        videoAdapter.queueInputBuffer(videoAdapter.dequeueInputBufferIndex(), 0, 6000L, 0);
        assertEquals(-2, videoAdapter.dequeueOutputBufferIndex(info));
        videoAdapter.releaseOutputBuffer(1000L, videoAdapter.dequeueOutputBufferIndex(info));
        assertEquals(6000L, info.presentationTimeUs);
        assertEquals(-1, videoAdapter.dequeueOutputBufferIndex(info));
        videoAdapter.release();
    }

    private static media.Format format(String mimeType, int sampleRate, int channels) {
        media.Format format = new media.Format();
        format.sampleMimeType = mimeType;
        format.sampleRate = sampleRate;
        format.channelCount = channels;
        return format;
    }
}
