// Stand-in for the app-services component qualifier.
package t9;

public final class r_2 {
    public final Class type;

    private r_2(Class type) {
        this.type = type;
    }

    public static r_2 a(Class type) {
        return new r_2(type);
    }
}
