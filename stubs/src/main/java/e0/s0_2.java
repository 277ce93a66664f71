// Stand-in for the camera library's option priority.
package e0;

public enum s0_2 {
    HIGH_PRIORITY_REQUIRED
}
