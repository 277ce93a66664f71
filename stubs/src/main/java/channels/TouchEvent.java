// Stand-in for the Flutter engine's platform-view touch event.
package channels;

public class TouchEvent {
    public final int viewId;

    public TouchEvent(int viewId) {
        this.viewId = viewId;
    }
}
