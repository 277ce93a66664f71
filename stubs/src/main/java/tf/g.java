// Stand-in for the serializer library's naming-strategy lookup.
package tf;

public final class g {
    // The stand-in configuration has no naming strategy, so there is nothing to look up.
    public static void f(pf.d descriptor, sf.b_2 json) {
    }
}
