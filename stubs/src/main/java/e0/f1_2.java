// Stand-in for the camera library's image-available listener.
package e0;

public interface f1_2 {
    void c(g1_2 reader);
}
