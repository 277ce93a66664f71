// Stand-in for the media engine's subtitle-parser factory.
package d4;

public final class j_2 {
    // The default factory.
    public static final j_2 o = new j_2();
}
