// Stand-in for the crypto library's AES-SIV deterministic AEAD primitive.
package m9;

public final class d implements x8.b_2 {
    public final byte[] key;

    // Output prefix.
    public final Object prefix;

    public d(byte[] key, Object prefix) {
        this.key = key;
        this.prefix = prefix;
    }
}
