// Stand-in for the app-services app instance.
package com.google.firebase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new ConcurrentHashMap<>();

    /** App name. */
    public final String name;
    private volatile boolean deleted;

    /** Creates and registers the app of this name. */
    public FirebaseApp(String name) {
        this.name = name;
        APPS.put(name, this);
    }

    /** The default app "[DEFAULT]", created on first use. */
    public static FirebaseApp getInstance() {
        FirebaseApp app = APPS.get("[DEFAULT]");
        return app != null ? app : new FirebaseApp("[DEFAULT]");
    }

    /** Throws when the app was deleted. */
    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("App " + name + " was deleted");
        }
    }

    public void delete() {
        deleted = true;
        APPS.remove(name, this);
    }
}
