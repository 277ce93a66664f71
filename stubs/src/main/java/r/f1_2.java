// Stand-in for a camera library constant holder.
package r;

public class f1_2 {
    public static final e0.g a = new e0.g();
}
