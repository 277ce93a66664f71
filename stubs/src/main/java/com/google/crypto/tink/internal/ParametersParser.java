// Stand-in for the crypto library's parameters parser; only its function interface.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class ParametersParser {
    public interface ParametersParsingFunction {
        com.google.crypto.tink.Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
    }
}
