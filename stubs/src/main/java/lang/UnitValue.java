// Stand-in for the Kotlin runtime's Unit under another name.
package lang;

public final class UnitValue {
    /** The one unit value of the tree. */
    public static final ge.l_2 INSTANCE = ge.l_2.a;
}
