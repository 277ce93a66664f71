// Stand-in for the UI list library's view.
package uilist;

public class ItemListView {
    public ListAdapter adapter;
    public boolean itemsChanged;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
