// Stand-in for the crypto library's key-bytes holder.
package n9;

public final class b_2 {
    // Kind 0: the secret bytes (n9.a_2).
    public final Object y;

    public b_2(int kind, a_2 bytes) {
        this.y = bytes;
    }
}
