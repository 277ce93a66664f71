// Stand-in for the UI list library's state.
package u2;

public class p_2 {
    public r_2 d;
    public String c;
}
