// Stand-in for the Kotlin runtime's Unit.
package ge;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
