// Stand-in for the AndroidX ContextCompat receiver registration.
package e8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class z_2 {
    private z_2() {
    }

    /** flags 4 = not exported, 2 = exported; they apply from API 33. */
    public static void b(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
