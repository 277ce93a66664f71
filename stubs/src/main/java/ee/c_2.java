// Stand-in for an outside view predicate.
package ee;

import android.view.View;

public interface c_2 {
    boolean b(View view);
}
