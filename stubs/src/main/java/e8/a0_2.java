// Stand-in for the crypto library's key base class.
package e8;

public abstract class a0_2 {
}
