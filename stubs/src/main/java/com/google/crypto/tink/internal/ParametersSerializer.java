// Stand-in for the crypto library's parameters serializer; only its function interface.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;

public final class ParametersSerializer {
    public interface ParametersSerializationFunction {
        ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException;
    }
}
