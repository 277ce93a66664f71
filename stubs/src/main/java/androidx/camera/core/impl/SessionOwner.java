// Stand-in for the camera library's owner of a capture session.
package androidx.camera.core.impl;

public interface SessionOwner {
    Session getSession();

    interface Session {
        void submit(SessionRequest request);
    }
}
