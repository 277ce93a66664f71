// Stand-in for the emoji library's font provider lookup.
package d8;

import android.content.Context;
import android.content.Intent;

public final class zg {
    // A provider exists when some app offers the emoji font content provider.
    public static t1.n_2 a(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        if (context.getPackageManager().queryIntentContentProviders(intent, 0).isEmpty()) {
            return null;
        }
        return new t1.n_2(new t1.m_2());
    }
}
