// Stand-in for the app-services process-wide registry.
package bb;

public class c_2 {
    /** The one registry, created once. */
    public static volatile c_2 X;

    /** Kind 0: the registry. */
    public c_2(int kind) {
    }
}
