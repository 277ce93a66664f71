// Stand-in for the lifecycle library's mediator source entry.
package androidx.lifecycle;

/** A mediator source: forwards each new value of the source to y, once per version. */
public class z_2 implements b0_2 {
    public final a0_2 source;
    public final b0_2 y;
    private int version = -1;

    public z_2(a0_2 source, b0_2 y) {
        this.source = source;
        this.y = y;
    }

    @Override
    public void onChanged(Object value) {
        if (version != source.version) {
            version = source.version;
            y.onChanged(value);
        }
    }
}
