package app.bridge2;

/**
 * Parameters serialization wrapping a key template.
 */
public final class h0_2 implements j0_2 {
    // The template (com.google.crypto.tink.proto.KeyTemplate).
    public final Object X;

    private h0_2(com.google.crypto.tink.proto.KeyTemplate template) {
        this.X = template;
    }

    public static h0_2 T(com.google.crypto.tink.proto.KeyTemplate template) {
        return new h0_2(template);
    }
}
