// Stand-in for the crypto library's secret bytes.
package n9;

public final class a_2 {
    private final byte[] bytes;

    private a_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static a_2 a(byte[] bytes) {
        return new a_2(bytes.clone());
    }

    public byte[] b() {
        return bytes.clone();
    }
}
