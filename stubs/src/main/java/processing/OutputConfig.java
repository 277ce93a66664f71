// Stand-in for the camera library's output config.
package processing;

public class OutputConfig {
    /** Target bits, see util.Targets. */
    public int targets;
}
