// Stand-in for the camera library's focus capture-result listener.
package androidx.camera.camera2.internal;

// No capture results arrive without a camera; the timeout task (FocusMeteringTask) settles the request.
public class FocusResultListener {
    public FocusResultListener(FocusMeteringControl control, boolean afModeMatches, long updateId) {
    }
}
