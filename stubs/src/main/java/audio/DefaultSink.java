// Stand-in for the media library's audio sink.
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;

import java.util.concurrent.Executors;

public class DefaultSink {
    public final groups.Group processorChain;
    public final CapabilitiesResolver resolver;
    public final TrackProvider trackProvider;
    public AudioTrack audioTrack;

    public DefaultSink(SinkBuilder builder) {
        processorChain = builder.processorChain;
        resolver = builder.resolver;
        trackProvider = builder.trackProvider != null ? builder.trackProvider : TrackProvider.DEFAULT;
    }

    public void configure(AudioFormat format, AudioAttributes attributes, int bufferSize) {
        audioTrack = trackProvider.create(format, attributes, bufferSize);
    }

    /** Releases the track on the shared release thread; listener hears of it on handler's thread. */
    public void release(Handler handler, e2.o listener) {
        AudioTrack track = audioTrack;
        if (track == null) {
            return;
        }
        audioTrack = null;
        synchronized (k2.y_2.p) {
            if (k2.y_2.q == null) {
                k2.y_2.q = Executors.newSingleThreadExecutor(new app.usbprinter.NamedThreadFactory(1));
            }
            k2.y_2.r++;
            k2.y_2.q.execute(new app.dispatch.DispatchRunnable(track, handler, listener, 13));
        }
    }
}
