// Stand-in for the crypto library's AES-SIV key.
package d9;

import java.util.Arrays;
import java.util.Objects;

public final class a_2 extends e8.a0_2 {
    public e_2 a;

    // Key bytes holder; its y is the secret bytes (n9.a_2).
    public n9.b_2 b;

    // Output prefix.
    public Object c;

    // Id requirement.
    public Integer d;

    private byte[] keyBytes() {
        return ((n9.a_2) b.y).b();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        return Objects.equals(a, other.a) && Arrays.equals(keyBytes(), other.keyBytes()) && Objects.equals(d, other.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, d);
    }
}
