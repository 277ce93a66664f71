// Stand-in for the crypto library's AES-SIV variant and output prefix type conversion.
package e9;

import java.security.GeneralSecurityException;

import l9.y2_2;

public final class a_2 {
    public static y2_2 a(Object variant) throws GeneralSecurityException {
        if ("TINK".equals(variant)) {
            return y2_2.TINK;
        }
        if ("CRUNCHY".equals(variant)) {
            return y2_2.CRUNCHY;
        }
        if ("NO_PREFIX".equals(variant)) {
            return y2_2.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static Object b(y2_2 outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return "TINK";
            case LEGACY:
            case CRUNCHY:
                return "CRUNCHY";
            case RAW:
                return "NO_PREFIX";
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
        }
    }
}
