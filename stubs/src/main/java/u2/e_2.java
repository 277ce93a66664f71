// Stand-in for the UI list library's entry.
package u2;

public class e_2 {
    private final Object key;
    private final g0_2 item;

    public e_2(Object key, g0_2 item) {
        this.key = key;
        this.item = item;
    }

    // The item, or null.
    public g0_2 m() {
        return item;
    }

    public Object d() {
        return key;
    }
}
