// Stand-in for the crypto library's key material type.
package l9;

public enum u1_2 {
    SYMMETRIC
}
