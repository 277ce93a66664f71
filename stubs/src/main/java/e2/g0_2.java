// Stand-in for the media engine's utilities (device information string).
package e2;

import android.os.Build;

public final class g0_2 {
    public static final String a = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
