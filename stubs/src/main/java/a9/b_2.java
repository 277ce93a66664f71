// Stand-in for the crypto library's per-thread AES-GCM-SIV cipher holder.
package a9;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class b_2 {
    // An unavailable cipher makes get() throw IllegalStateException.
    public static final ThreadLocal<Cipher> a = ThreadLocal.withInitial(() -> {
        try {
            return Cipher.getInstance("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    });
}
