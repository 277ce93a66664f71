// Stand-in for the Kotlin runtime's Unit under another name.
package runtime;

public final class UnitValue {
    public static final Object INSTANCE = ge.l_2.a;
}
