// Stand-in for the camera library's capture config builder.
package e0;

import java.util.ArrayList;
import java.util.List;

public class q0_2 {
    /** Template. */
    public int x;
    public boolean y;
    private final List<q.b_2> options = new ArrayList<>();
    private final List<r.w0_2> callbacks = new ArrayList<>();

    public void e(q.b_2 config) {
        options.add(config);
    }

    public void b(r.w0_2 callback) {
        callbacks.add(callback);
    }

    public Object g() {
        return new Config(x, y, List.copyOf(options), List.copyOf(callbacks));
    }

    public record Config(int template, boolean flag, List<q.b_2> options, List<r.w0_2> callbacks) {}
}
