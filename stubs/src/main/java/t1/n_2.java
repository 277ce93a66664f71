// Stand-in for the emoji library's font provider.
package t1;

public class n_2 {
    // The font loader.
    public final m_2 a;

    public n_2(m_2 loader) {
        this.a = loader;
    }
}
