// Stand-in for the UI list library's entry.
package uilist;

public class ListEntry {
    private final Object key;
    private final ListItem item;

    public ListEntry(Object key, ListItem item) {
        this.key = key;
        this.item = item;
    }

    // The item, or null.
    public ListItem item() {
        return item;
    }

    public Object key() {
        return key;
    }
}
