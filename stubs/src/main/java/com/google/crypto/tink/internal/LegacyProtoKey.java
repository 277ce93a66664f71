// Stand-in for the crypto library's legacy proto key.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.proto.OutputPrefixType;

public final class LegacyProtoKey extends Key {
    public ProtoKeySerialization serialization;

    // RAW keys carry no id; every other prefix type needs one.
    public static void checkIdRequirement(ProtoKeySerialization serialization) throws GeneralSecurityException {
        if ((serialization.outputPrefixType == OutputPrefixType.RAW) != (serialization.idRequirement == null)) {
            throw new GeneralSecurityException("Output prefix type " + serialization.outputPrefixType
                    + " does not match id requirement " + serialization.idRequirement);
        }
    }
}
