// Stand-in for the camera library's logger (warning).
package e8;

public class w5_2 {
    public static void g(String tag, String message) {
        log.Logger.warn(tag, message, null);
    }
}
