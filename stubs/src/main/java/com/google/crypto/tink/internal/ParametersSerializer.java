// Stand-in for the crypto library's parameters serializer; only its function interface.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class ParametersSerializer {
    public interface ParametersSerializationFunction {
        ProtoParametersSerialization serializeParameters(com.google.crypto.tink.Parameters parameters) throws GeneralSecurityException;
    }
}
