// Stand-in for the UI list library's owner.
package uilist;

public class ListOwner {
    public final Holder holder = new Holder();

    public static final class Holder {
        // The state (ListState).
        public Object state;
    }
}
