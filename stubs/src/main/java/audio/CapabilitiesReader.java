// Stand-in for the media library's audio capabilities reader.
package audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class CapabilitiesReader {
    /** Capabilities of a plugged HDMI sink from its plug intent; stereo PCM otherwise. */
    public static Capabilities fromIntent(Context context, Intent intent, Object attributes, Object routedDevice) {
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return new Capabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 2);
        }
        int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
        return new Capabilities(encodings != null ? encodings : new int[] {AudioFormat.ENCODING_PCM_16BIT},
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
    }
}
