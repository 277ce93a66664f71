// Stand-in for the crypto library's key manager interface.
package com.google.crypto.tink;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

public interface KeyManager {
    Object getPrimitive(ByteString serializedKey) throws GeneralSecurityException;
}
