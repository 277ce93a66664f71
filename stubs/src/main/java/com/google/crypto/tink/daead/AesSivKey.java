// Stand-in for the crypto library's AES-SIV key.
package com.google.crypto.tink.daead;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.util.Arrays;
import java.util.Objects;

public final class AesSivKey extends Key {
    public AesSivParameters parameters;

    // Its bytes are the key bytes (Bytes).
    public SecretBytes keyBytes;

    public Object outputPrefix;

    public Integer idRequirement;

    private byte[] keyBytes() {
        return ((Bytes) keyBytes.bytes).toByteArray();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesSivKey)) {
            return false;
        }
        AesSivKey other = (AesSivKey) o;
        return Objects.equals(parameters, other.parameters) && Arrays.equals(keyBytes(), other.keyBytes())
                && Objects.equals(idRequirement, other.idRequirement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(parameters, idRequirement);
    }
}
