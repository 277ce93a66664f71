// Stand-in for the serializer library's enum kind.
package pf;

public final class e_2 {
    public static final Object c = new e_2();
}
