// Stand-in for the camera library's stream config.
package e0;

public class o2_2 {
    public Spec c;

    public interface Spec {
        /** The stream use case. */
        Long a();
    }
}
