// Stand-in for the Flutter engine's platform-view creation request.
package channels;

public class CreationRequest {
    public final int viewId;

    public CreationRequest(int viewId) {
        this.viewId = viewId;
    }
}
