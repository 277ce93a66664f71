// Stand-in for the camera library's camera session.
package r;

public class h1_2 {
    /** Camera characteristics. */
    public s.k_2 m;
}
