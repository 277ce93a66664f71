// Stand-in for the crypto library's AES-GCM-SIV cipher; only its per-thread cipher.
package com.google.crypto.tink.aead.subtle;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesGcmSiv {
    // An unavailable cipher makes get() throw IllegalStateException.
    public static final ThreadLocal<Cipher> localAesGcmSivCipher = ThreadLocal.withInitial(() -> {
        try {
            return Cipher.getInstance("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    });
}
