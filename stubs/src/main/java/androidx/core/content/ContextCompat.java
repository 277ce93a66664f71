// Stand-in for the AndroidX ContextCompat receiver registration.
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class ContextCompat {
    public static final int RECEIVER_NOT_EXPORTED = 4;

    private ContextCompat() {
    }

    /** The flags apply from API 33. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            // Below API 33 the flags are dropped here, while AndroidX guards a not-exported
            // receiver with an app-private permission.
            context.registerReceiver(receiver, filter);
        }
    }
}
