// Stand-in for the media library's wake lock manager.
package androidx.media3.exoplayer;

import java.util.function.Consumer;

public class WakeLockManager {
    /** A PowerManager.WakeLock, or null; guarded by this manager. */
    public Object wakeLock;

    /** Hands the update to the engine's callback target (a Consumer). */
    public static void notifyListener(Object target, PlayerUpdate update) {
        ((Consumer) target).accept(update);
    }
}
