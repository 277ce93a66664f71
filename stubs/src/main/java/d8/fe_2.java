// Stand-in for the label-printer SDK's identity query.
package d8;

import java.nio.charset.StandardCharsets;

public final class fe_2 {
    private static final byte[] QUERY = "! U1 getvar \"appl.name\"\r\n".getBytes(StandardCharsets.US_ASCII);

    private fe_2() {
    }

    /** The printer's firmware identity, or "" when it does not answer. */
    public static String a(hc.a_2 link) {
        return link.query(QUERY).replace("\"", "").trim();
    }
}
