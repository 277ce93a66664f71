// Stand-in for the camera library's owner of a capture session.
package camera;

public interface SessionOwner {
    Session getSession();

    interface Session {
        void submit(SessionRequest request);
    }
}
