// Stand-in for the media library's AudioManager accessor.
package audioproc;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {
    /** Reads the AudioManager once on a worker thread (ActionRunnable kind 1) and caches it. */
    public static synchronized AudioManager get(Context context) {
        if (audio.AudioManagerHolder.audioManager == null) {
            util.ConditionVariable ready = new util.ConditionVariable();
            new Thread(new app.scheduling.ActionRunnable(1, context.getApplicationContext(), ready)).start();
            ready.block();
        }
        return audio.AudioManagerHolder.audioManager;
    }
}
