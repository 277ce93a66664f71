// Stand-in for the media library's wake lock controller.
package androidx.media3.exoplayer;

public class WakeLockController {
    /** A WakeLockManager. */
    public Object wakeLockManager;
}
