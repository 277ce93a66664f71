// Stand-in for the camera library's surface output.
package processing;

public interface SurfaceOutput {
    void close();
}
