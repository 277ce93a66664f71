// Stand-in for the label-printer SDK's table of CPCL identity prefixes.
package mc;

public final class a_2 {
    /** Identity answers starting with one of these (any case) mean a CPCL printer. */
    public static final String[] a = {"CPCL", "LP", "C"};

    private a_2() {
    }
}
