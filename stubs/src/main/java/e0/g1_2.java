// Stand-in for the camera library's image reader.
package e0;

public interface g1_2 {
    /** The latest image, or null; may throw IllegalStateException. */
    AutoCloseable acquireLatestImage();
}
