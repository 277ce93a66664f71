// Stand-in for the media engine's caption payload helper.
package g3;

public final class b_2 {
    // Each output gets the whole payload from its start.
    public static void f(long timeUs, e2.t_2 data, i0_2[] outputs) {
        for (i0_2 output : outputs) {
            data.M(0);
            output.f(data, data.a.length, 1);
        }
    }
}
