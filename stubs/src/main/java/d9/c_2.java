// Stand-in for the crypto library's AES-SIV deterministic AEAD parameter check.
package d9;

import java.security.GeneralSecurityException;

public final class c_2 {
    // The deterministic AEAD takes 64-byte keys only.
    public static void a(e_2 parameters) throws GeneralSecurityException {
        if (parameters.a != 64) {
            throw new GeneralSecurityException("invalid key size: " + parameters.a
                    + ". Valid keys must have 64 bytes.");
        }
    }
}
