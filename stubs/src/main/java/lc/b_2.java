// Stand-in for the label-printer SDK's printer with a status query.
package lc;

import java.nio.charset.StandardCharsets;

public class b_2 implements b2.g {
    private final hc.a_2 link;

    /** mode: 1 ZPL, 0 CPCL; both answer the host status query here. */
    public b_2(hc.a_2 link, int mode) {
        this.link = link;
    }

    /**
     * Sends ~HS. The answer's first line is "aaa,b,c,dddd,eee,f,g,h,..." (b paper out, c paused,
     * f buffer full, h partial format), its second "mmm,n,o,p,..." (o head open, p ribbon out).
     * Ready when both lines came and no flag is set.
     */
    @Override
    public a_2 l() {
        a_2 status = new a_2();
        String[] lines = link.query("~HS".getBytes(StandardCharsets.US_ASCII))
                .replaceAll("[\\x02\\x03\\r]", "").trim().split("\n");
        if (lines.length < 2) {
            return status;
        }
        String[] first = lines[0].trim().split(",");
        String[] second = lines[1].trim().split(",");
        if (first.length < 8 || second.length < 4) {
            return status;
        }
        status.d = "1".equals(first[1]);
        status.g = "1".equals(first[2]);
        status.f = "1".equals(first[5]);
        status.a = "1".equals(first[7]);
        status.b = "1".equals(second[2]);
        status.h = !(status.d || status.g || status.f || status.a || status.b || "1".equals(second[3]));
        return status;
    }
}
