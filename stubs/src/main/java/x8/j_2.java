// Stand-in for the crypto library's parameters base class.
package x8;

public abstract class j_2 {
}
