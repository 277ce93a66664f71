// Stand-in for the app-services user-agent publisher.
package bb;

import java.util.Set;

public class b_2 {
    public final Set libraries;
    public final c_2 registry;

    public b_2(Set libraries, c_2 registry) {
        this.libraries = libraries;
        this.registry = registry;
    }
}
