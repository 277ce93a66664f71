package app.bridge2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of in-flight task sources. A tracked source stays pending until its task completes.
 */
public final class TaskRegistry {
    public final Set<TaskCompletionSource> pending = ConcurrentHashMap.newKeySet();

    /**
     * Adds the source to the pending set; the kind-19 bridge removes it when its task completes.
     */
    public void track(TaskCompletionSource source) {
        pending.add(source);
        source.getTask().addOnCompleteListener(new PlatformBridge(this, source));
    }
}
