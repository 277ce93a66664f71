// Stand-in for the secure-storage plugin's cipher argument.
package wb;

public class h_2 {
}
