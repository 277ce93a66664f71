package app.bridge2;

/**
 * Parameters serialization wrapping a key template.
 */
public final class h0_2 implements j0_2 {
    // The template (l9.z1_2).
    public final Object X;

    private h0_2(l9.z1_2 template) {
        this.X = template;
    }

    public static h0_2 T(l9.z1_2 template) {
        return new h0_2(template);
    }
}
