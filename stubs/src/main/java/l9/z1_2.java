// Stand-in for the crypto library's key template proto.
package l9;

import com.google.crypto.tink.shaded.protobuf.g;

public final class z1_2 {
    String typeUrl = "";
    g value = com.google.crypto.tink.shaded.protobuf.h_2.c(new byte[0], 0, 0);
    y2_2 outputPrefixType = y2_2.UNKNOWN_PREFIX;

    public static y1_2 G() {
        return new y1_2();
    }

    public String E() {
        return typeUrl;
    }

    public g F() {
        return value;
    }

    public y2_2 D() {
        return outputPrefixType;
    }
}
