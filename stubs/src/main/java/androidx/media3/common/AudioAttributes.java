// Stand-in for the media library's audio attributes.
package androidx.media3.common;

public class AudioAttributes {
    private android.media.AudioAttributes platform;

    public android.media.AudioAttributes getPlatformAudioAttributes() {
        if (platform == null) {
            // Usage is fixed to media here, while media3 builds the attributes from the instance's
            // own fields.
            platform = new android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_MEDIA).build();
        }
        return platform;
    }
}
