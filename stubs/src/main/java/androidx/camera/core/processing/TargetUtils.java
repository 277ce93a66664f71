// Stand-in for the camera library's output target names.
package androidx.camera.core.processing;

public class TargetUtils {
    private static final String[] NAMES = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};

    /** Bit 1 preview, 2 video capture, 4 image capture, joined with "|". */
    public static String getHumanReadableName(int targets) {
        StringBuilder names = new StringBuilder();
        for (int bit = 0; bit < NAMES.length; bit++) {
            if ((targets & (1 << bit)) != 0) {
                names.append(names.length() == 0 ? "" : "|").append(NAMES[bit]);
            }
        }
        return names.toString();
    }
}
