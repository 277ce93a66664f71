// Stand-in for the media library's AudioManager holder and accessor.
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.common.util.ConditionVariable;

public final class AudioManagerCompat {
    public static volatile AudioManager audioManager;

    /** Reads the AudioManager once on a worker thread (ActionRunnable kind 1) and caches it. */
    public static synchronized AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            ConditionVariable ready = new ConditionVariable();
            new Thread(new app.scheduling.ActionRunnable(1, context.getApplicationContext(), ready)).start();
            ready.block();
        }
        return audioManager;
    }
}
