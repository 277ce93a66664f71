// Stand-in for the media library's audio attributes.
package media;

import android.media.AudioAttributes;

public class AudioAttrs {
    public int usage = AudioAttributes.USAGE_MEDIA;
    private AudioAttributes platform;

    public AudioAttributes platformAttributes() {
        if (platform == null) {
            platform = new AudioAttributes.Builder().setUsage(usage).build();
        }
        return platform;
    }
}
