// Stand-in for the app-services app instance.
package o9;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class g {
    private static final Map<String, g> APPS = new ConcurrentHashMap<>();

    /** App name. */
    public final String b;
    private volatile boolean deleted;

    /** Creates and registers the app of this name. */
    public g(String name) {
        this.b = name;
        APPS.put(name, this);
    }

    /** The default app "[DEFAULT]", created on first use. */
    public static g e() {
        g app = APPS.get("[DEFAULT]");
        return app != null ? app : new g("[DEFAULT]");
    }

    /** Throws when the app was deleted. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("App " + b + " was deleted");
        }
    }

    public void delete() {
        deleted = true;
        APPS.remove(b, this);
    }
}
