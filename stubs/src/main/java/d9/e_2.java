// Stand-in for the crypto library's AES-SIV parameters.
package d9;

import java.util.Objects;

public final class e_2 extends x8.j_2 {
    // Key size in bytes.
    public final int a;

    // Variant: "TINK", "CRUNCHY" or "NO_PREFIX".
    public final Object b;

    public e_2(int keySize, Object variant) {
        this.a = keySize;
        this.b = variant;
    }

    public static rc.a_2 b() {
        return new rc.a_2();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).a == a && Objects.equals(((e_2) o).b, b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
