// Stand-in for the crypto library's key parser; only its function interface.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class KeyParser {
    public interface KeyParsingFunction {
        com.google.crypto.tink.Key parseKey(Serialization serialization) throws GeneralSecurityException;
    }
}
