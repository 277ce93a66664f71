// Stand-in for the crypto library's key parser; only its function interface.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class KeyParser {
    public interface KeyParsingFunction {
        Key parseKey(Serialization serialization) throws GeneralSecurityException;
    }
}
