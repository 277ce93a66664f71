// Stand-in for the media library's audio-track release state.
package k2;

import java.util.concurrent.ExecutorService;

public final class y_2 {
    public static final Object p = new Object();
    /** Releases queued and not yet finished. */
    public static int r;
    /** Release executor, null while no release is pending. */
    public static ExecutorService q;
}
