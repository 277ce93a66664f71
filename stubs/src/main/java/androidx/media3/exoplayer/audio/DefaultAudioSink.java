// Stand-in for the media library's audio sink.
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;

import app.bridge2.PlatformBridge;
import app.dispatch.DispatchRunnable;
import app.usbprinter.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultAudioSink {
    public static final Object releaseExecutorLock = new Object();
    /** Releases queued and not yet finished. */
    public static int pendingReleaseCount;
    /** Release executor, null while no release is pending. */
    public static ExecutorService releaseExecutor;

    public final ProcessorChainAndLoudnessController audioProcessorChain;
    public final AudioCapabilitiesResolver resolver;
    public final DefaultAudioSink.AudioTrackProvider audioTrackProvider;
    public AudioTrack audioTrack;

    public DefaultAudioSink(DefaultAudioSink.Builder builder) {
        audioProcessorChain = builder.audioProcessorChain;
        resolver = builder.resolver;
        audioTrackProvider = builder.audioTrackProvider != null ? builder.audioTrackProvider : DefaultAudioSink.AudioTrackProvider.DEFAULT;
    }

    public void configure(AudioFormat format, AudioAttributes attributes, int bufferSize) {
        audioTrack = audioTrackProvider.getAudioTrack(format, attributes, bufferSize);
    }

    /** Releases the track on the shared release thread; listener hears of it on handler's thread. */
    public void release(Handler handler, AudioSink.Listener listener) {
        AudioTrack track = audioTrack;
        if (track == null) {
            return;
        }
        audioTrack = null;
        synchronized (releaseExecutorLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
            }
            pendingReleaseCount++;
            releaseExecutor.execute(new DispatchRunnable(track, handler, listener, 13));
        }
    }

    public static class Builder {
        public boolean buildCalled;
        public ProcessorChainAndLoudnessController audioProcessorChain;
        public AudioCapabilitiesResolver resolver;
        public PlatformBridge audioOffloadSupportProvider;
        public DefaultAudioSink.AudioTrackProvider audioTrackProvider;
        public AudioCapabilities audioCapabilities;

        /**
         * Ignores the context, which the library's builder keeps for reading audio capabilities.
         */
        public Builder(Context context) {
        }
    }

    public interface AudioTrackProvider {
        AudioTrackProvider DEFAULT = (format, attributes, bufferSize) -> new AudioTrack.Builder().setAudioFormat(format)
                .setAudioAttributes(attributes).setBufferSizeInBytes(bufferSize).build();

        AudioTrack getAudioTrack(AudioFormat format, AudioAttributes attributes, int bufferSize);
    }
}
