// Stand-in for the Flutter engine's platform-views channel handler.
package channels;

public interface ViewHandler {
    long createTexture(CreationRequest request);

    void dispose(int viewId);

    void createView(CreationRequest request);

    void clearFocus(int viewId);

    void synchronize(boolean enabled);

    void setDirection(int viewId, int direction);

    void dispatchEvent(TouchEvent event);

    void createLayer(CreationRequest request);

    void resize(ResizeRequest request, ResizeCallback callback);

    void offset(int viewId, double x, double y);
}
