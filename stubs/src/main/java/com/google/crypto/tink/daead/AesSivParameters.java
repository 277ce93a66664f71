// Stand-in for the crypto library's AES-SIV parameters.
package com.google.crypto.tink.daead;

import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class AesSivParameters extends Parameters {
    public final int keySizeBytes;

    // Variant: "TINK", "CRUNCHY" or "NO_PREFIX".
    public final Object variant;

    public AesSivParameters(int keySizeBytes, Object variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AesSivParameters && ((AesSivParameters) o).keySizeBytes == keySizeBytes
                && Objects.equals(((AesSivParameters) o).variant, variant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keySizeBytes, variant);
    }

    public static final class Builder {
        private int keySizeBytes;

        public Object variant;

        public void setKeySizeBytes(int keySizeBytes) {
            this.keySizeBytes = keySizeBytes;
        }

        /**
         * Unlike Tink, which rejects a bad size in setKeySizeBytes and an unset variant in build,
         * this stub checks the size only here and lets a null variant through.
         */
        public AesSivParameters build() throws GeneralSecurityException {
            if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
                throw new GeneralSecurityException("Invalid key size " + keySizeBytes
                        + "; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported");
            }
            return new AesSivParameters(keySizeBytes, variant);
        }
    }
}
