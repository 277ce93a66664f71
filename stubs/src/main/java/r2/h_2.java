// Stand-in for the emoji library's font config.
package r2;

import android.content.Context;

public class h_2 {
    public Context x;
}
