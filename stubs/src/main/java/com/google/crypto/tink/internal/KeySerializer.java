// Stand-in for the crypto library's key serializer; only its function interface.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class KeySerializer {
    public interface KeySerializationFunction {
        ProtoKeySerialization serializeKey(Key key) throws GeneralSecurityException;
    }
}
