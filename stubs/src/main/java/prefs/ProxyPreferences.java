// Stand-in for the messaging SDK's preferences.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyPreferences {
    private ProxyPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
