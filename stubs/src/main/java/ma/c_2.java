// Stand-in for the encoder library's field descriptor.
package ma;

public final class c_2 {
    public final String name;

    private c_2(String name) {
        this.name = name;
    }

    public static c_2 c(String name) {
        return new c_2(name);
    }
}
