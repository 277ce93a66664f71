// Stand-in for the UI list library's item.
package uilist;

public class ListItem {
}
