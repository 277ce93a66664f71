// Stand-in for the label-printer SDK's status flags.
package lc;

public class a_2 {
    /** Partial format in progress. */
    public boolean a;
    /** Head open. */
    public boolean b;
    /** Paper out. */
    public boolean d;
    /** Receive buffer full. */
    public boolean f;
    /** Paused. */
    public boolean g;
    /** Ready to print. */
    public boolean h;
}
