// Stand-in for the UI list library's state.
package uilist;

public class ListState {
    public ItemListView view;
    public String text;
}
