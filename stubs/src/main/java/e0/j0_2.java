// Stand-in for the camera library's camera repository as the deinit resolver sees it.
package e0;

public class j0_2 {
    public final Object a = new Object();
    /** The deinit completer. */
    public v0.h_2 e;
}
