// Stand-in for the media library's wake lock controller.
package util;

public class WakeLockController {
    /** A power.WakeLockManager. */
    public Object wakeLockManager;
}
