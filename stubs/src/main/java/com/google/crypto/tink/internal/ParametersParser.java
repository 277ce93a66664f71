// Stand-in for the crypto library's parameters parser; only its function interface.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;

public final class ParametersParser {
    public interface ParametersParsingFunction {
        Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
    }
}
