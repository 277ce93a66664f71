// Stand-in for the media library's audio attributes.
package media;

import android.media.AudioAttributes;

public class AudioAttrs {
    private AudioAttributes platform;

    public AudioAttributes platformAttributes() {
        if (platform == null) {
            platform = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();
        }
        return platform;
    }
}
