// Stand-in for the crash-collection Flutter plugin.
package vd;

public class c_2 {
    /** The stored collection flag of the app (see v9.b_2). */
    public static Boolean a(c_2 plugin, o9.g app) {
        return v9.b_2.FLAGS.getOrDefault(app.b, Boolean.TRUE);
    }
}
