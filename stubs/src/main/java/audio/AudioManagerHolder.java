// Stand-in for the media library's AudioManager holder.
package audio;

import android.media.AudioManager;

public final class AudioManagerHolder {
    public static volatile AudioManager audioManager;
}
