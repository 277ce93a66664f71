// Stand-in for the camera library's host of a config.
package androidx.camera.core.processing;

public class ConfigHost {
    public boolean v0;
    public Sink sink = new Sink();

    /** Receives configs; keeps the last one. */
    public static class Sink {
        public ConfigValue config;

        public void accept(ConfigValue config) {
            this.config = config;
        }
    }
}
