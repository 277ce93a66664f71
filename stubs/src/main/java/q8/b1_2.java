// Stand-in for the collections library's built immutable list.
package q8;

public class b1_2 extends f0_2 {
    private final Object[] items;

    b1_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
