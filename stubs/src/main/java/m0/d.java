// Stand-in for the camera library's host of a config.
package m0;

public class d {
    public boolean v0;
    public Sink x = new Sink();

    /** Receives configs; keeps the last one. */
    public static class Sink {
        public y.z_2 config;

        public void e(y.z_2 config) {
            this.config = config;
        }
    }
}
