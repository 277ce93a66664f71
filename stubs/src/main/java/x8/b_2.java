// Stand-in for the crypto library's deterministic AEAD primitive interface.
package x8;

public interface b_2 {
}
