// Stand-in for the camera library's camera repository.
package androidx.camera.core.impl;

import androidx.camera.core.Camera;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;

public class CameraRepository {
    public final Object lock = new Object();
    public final Set<Camera> cameras = new HashSet<>();
    /** Completes releaseFuture once the last camera is released. */
    public CallbackToFutureAdapter.Completer releaseCompleter;
    public Future<Object> releaseFuture;
}
