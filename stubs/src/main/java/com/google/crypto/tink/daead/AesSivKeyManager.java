// Stand-in for the crypto library's AES-SIV key manager; only its parameter check.
package com.google.crypto.tink.daead;

import java.security.GeneralSecurityException;

public final class AesSivKeyManager {
    // The deterministic AEAD takes 64-byte keys only.
    public static void validateParameters(AesSivParameters parameters) throws GeneralSecurityException {
        if (parameters.keySizeBytes != 64) {
            throw new GeneralSecurityException("invalid key size: " + parameters.keySizeBytes
                    + ". Valid keys must have 64 bytes.");
        }
    }
}
