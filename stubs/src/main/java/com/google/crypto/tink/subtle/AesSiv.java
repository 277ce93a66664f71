// Stand-in for the crypto library's AES-SIV deterministic AEAD primitive.
package com.google.crypto.tink.subtle;

public final class AesSiv implements com.google.crypto.tink.DeterministicAead {
    public final byte[] key;

    public final Object outputPrefix;

    public AesSiv(byte[] key, Object outputPrefix) {
        this.key = key;
        this.outputPrefix = outputPrefix;
    }
}
