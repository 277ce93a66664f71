// Stand-in for the camera library's focus capture-result listener.
package r;

// No capture results arrive without a camera; the timeout task (r.v0_2) settles the request.
public class u0_2 {
    public u0_2(x0_2 control, boolean afModeMatches, long updateId) {
    }
}
