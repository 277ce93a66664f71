// Stand-in for the camera library's camera repository.
package androidx.camera.core.impl;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;

public class CameraRepository {
    public final Object lock = new Object();
    public final Set<androidx.camera.core.Camera> cameras = new HashSet<>();
    /** Completes releaseFuture once the last camera is released. */
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer releaseCompleter;
    public Future<Object> releaseFuture;
}
