// Stand-in for the media library's util class.
package util;

public final class Util {
    public static final String TAG = "Util";
}
