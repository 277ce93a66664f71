// Stand-in for the media library's track group.
package b2;

public class w0_2 {
    /** Number of tracks. */
    public final int a;

    public w0_2(int a) {
        this.a = a;
    }
}
