// Stand-in for an outside view predicate.
package views;

import android.view.View;

public interface ViewPredicate {
    boolean test(View view);
}
