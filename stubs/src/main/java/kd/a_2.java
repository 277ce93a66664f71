// Stand-in for the Flutter engine's plugin binding.
package kd;

import android.content.Context;

public class a_2 {
    /** Application context. */
    public final Context a;
    /** Binary messenger. */
    public final od.f_2 c;

    public a_2(Context a, od.f_2 c) {
        this.a = a;
        this.c = c;
    }
}
