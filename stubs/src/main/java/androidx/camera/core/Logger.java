// Stand-in for the camera library's logger.
package androidx.camera.core;

import android.util.Log;

/**
 * Always logs, whereas CameraX's Logger first checks its minimum log level.
 */
public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message, null);
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
