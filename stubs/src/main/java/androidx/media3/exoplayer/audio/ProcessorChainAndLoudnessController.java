// Stand-in for the media library's audio processor chain and loudness notifier.
package androidx.media3.exoplayer.audio;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import androidx.media3.common.audio.AudioProcessor;

import java.util.HashSet;

/** As a processor chain: processors. As a loudness notifier: controller and registered codecs. */
public class ProcessorChainAndLoudnessController {
    public final AudioProcessor[] audioProcessors;
    /** A LoudnessCodecController, or null. */
    public Object loudnessCodecController;
    public Object mediaCodecs = new HashSet<MediaCodec>();

    public ProcessorChainAndLoudnessController(AudioProcessor[] audioProcessors) {
        this.audioProcessors = audioProcessors;
    }

    public void removeMediaCodec(MediaCodec codec) {
        if (((HashSet) mediaCodecs).remove(codec) && loudnessCodecController != null) {
            ((LoudnessCodecController) loudnessCodecController).removeMediaCodec(codec);
        }
    }
}
