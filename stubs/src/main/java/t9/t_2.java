// Stand-in for the app-services component container.
package t9;

import java.util.Set;

public interface t_2 {
    /** All instances provided under the qualifier. */
    Set b(r_2 qualifier);
}
