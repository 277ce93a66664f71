// Stand-in for the camera library's output config.
package androidx.camera.core.processing;

public class OutConfig {
    /** Target bits, see TargetUtils. */
    public int targets;
}
