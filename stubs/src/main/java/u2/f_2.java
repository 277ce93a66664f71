// Stand-in for the UI list library's owner.
package u2;

public class f_2 {
    public final Holder X = new Holder();

    public static final class Holder {
        // The state (u2.p_2).
        public Object y;
    }
}
