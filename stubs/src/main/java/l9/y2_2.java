// Stand-in for the crypto library's output prefix type (proto enum).
package l9;

public enum y2_2 {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4);

    private final int number;

    y2_2(int number) {
        this.number = number;
    }

    public int b() {
        return number;
    }
}
