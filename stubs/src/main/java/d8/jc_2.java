// Stand-in for a camera library hook called before an image is discarded.
package d8;

public class jc_2 {
    /** Nothing to prepare without the camera library. */
    public static void a() {}
}
