// Stand-in for the crypto library's AES-SIV proto serialization; only its variant and output prefix type conversion.
package com.google.crypto.tink.daead.internal;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class AesSivProtoSerialization {
    /**
     * Variants here are the strings TINK, CRUNCHY and NO_PREFIX, unlike Tink, which passes
     * AesSivParameters.Variant objects.
     */
    public static OutputPrefixType toProtoOutputPrefixType(Object variant) throws GeneralSecurityException {
        if ("TINK".equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if ("CRUNCHY".equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if ("NO_PREFIX".equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static Object toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return "TINK";
            case LEGACY:
            case CRUNCHY:
                return "CRUNCHY";
            case RAW:
                return "NO_PREFIX";
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
