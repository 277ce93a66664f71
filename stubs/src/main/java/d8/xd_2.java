// Stand-in for the label-printer SDK's MAC address normaliser.
package d8;

public final class xd_2 {
    private xd_2() {
    }

    /** Upper case, with colons between the six bytes ("ac3fa4010203" -> "AC:3F:A4:01:02:03"). */
    public static String a(String mac) {
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
        if (hex.length() != 12) {
            return mac.toUpperCase();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            out.append(i == 0 ? "" : ":").append(hex, i, i + 2);
        }
        return out.toString();
    }
}
