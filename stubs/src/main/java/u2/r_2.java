// Stand-in for the UI list library's view.
package u2;

public class r_2 {
    public m_2 Y;
    public boolean H0;
    public int refreshes;

    public void o() {
        refreshes++;
    }
}
