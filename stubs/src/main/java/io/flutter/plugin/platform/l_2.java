// Stand-in for the Flutter engine's platform-views delegate.
package io.flutter.plugin.platform;

import android.view.View;

public interface l_2 {
    /** Detaches. */
    void F();

    /** Whether SurfaceControl rendering is on. */
    boolean P();

    /** Attaches the accessibility bridge. */
    void g(io.flutter.view.q_2 accessibility);

    /** The view of an id, or null. */
    View k(int viewId);

    /** Whether the id is owned. */
    boolean w(int viewId);
}
