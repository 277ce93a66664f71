// Stand-in for the Kotlin runtime's string-concatenation helpers.
package k;

public final class y_2 {
    public static String c(int number, String prefix) {
        return prefix + number;
    }

    public static String e(String first, String second, String third) {
        return first + second + third;
    }
}
