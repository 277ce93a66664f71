// Stand-in for the camera library's request with its callback.
package androidx.camera.core.impl;

import java.util.List;

public class CallbackRequest {
    public Callback callback;

    public interface Callback {
        void onError(Throwable error);

        void onResults(List results);
    }
}
