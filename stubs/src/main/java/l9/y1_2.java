// Stand-in for the crypto library's key template builder.
package l9;

import com.google.crypto.tink.shaded.protobuf.g;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class y1_2 extends v_2 {
    y1_2() {
        super(new z1_2());
    }

    public void i(String typeUrl) {
        e();
        ((z1_2) y).typeUrl = typeUrl;
    }

    public void j(g value) {
        e();
        ((z1_2) y).value = value;
    }

    public void h(y2_2 outputPrefixType) {
        e();
        ((z1_2) y).outputPrefixType = outputPrefixType;
    }
}
