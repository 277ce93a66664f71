// Stand-in for the crypto library's AES-SIV parameters builder.
package rc;

import java.security.GeneralSecurityException;

public final class a_2 {
    private int keySize;

    // Variant.
    public Object y;

    public void x(int keySize) {
        this.keySize = keySize;
    }

    public d9.e_2 f() throws GeneralSecurityException {
        if (keySize != 32 && keySize != 48 && keySize != 64) {
            throw new GeneralSecurityException("Invalid key size " + keySize
                    + "; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported");
        }
        return new d9.e_2(keySize, y);
    }
}
