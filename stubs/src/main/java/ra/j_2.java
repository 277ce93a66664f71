// Stand-in for a preferences key of an outside library.
package ra;

public final class j_2 {
    public static final Object b = "last_update_time";

    private j_2() {
    }
}
