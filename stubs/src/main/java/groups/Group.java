// Stand-in for the media library's audio processor chain and loudness notifier.
package groups;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;

/** As a processor chain: processors. As a loudness notifier: controller and registered codecs. */
public class Group {
    public final audioproc.AudioProcessor[] processors;
    /** A LoudnessCodecController, or null. */
    public Object controller;
    public Object codecs = new HashSet<MediaCodec>();

    public Group(audioproc.AudioProcessor[] processors) {
        this.processors = processors;
    }

    public void remove(MediaCodec codec) {
        if (((HashSet) codecs).remove(codec) && controller != null) {
            ((LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
