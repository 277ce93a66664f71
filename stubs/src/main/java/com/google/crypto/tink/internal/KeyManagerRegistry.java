// Stand-in for the crypto library's key manager registry.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

public final class KeyManagerRegistry {
    public static final KeyManagerRegistry GLOBAL_INSTANCE = new KeyManagerRegistry();

    // The one registered manager: AES-SIV keys as deterministic AEAD primitives.
    public KeyManager getKeyManager(Class primitive, String typeUrl) throws GeneralSecurityException {
        // Unlike Tink, whose registry holds whatever managers were registered, this stub answers
        // only this one fixed pair.
        if (primitive != DeterministicAead.class || !typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl
                    + " and primitive " + primitive.getName());
        }
        return serializedKey -> {
            try {
                com.google.crypto.tink.proto.AesSivKey key = com.google.crypto.tink.proto.AesSivKey.parseFrom(serializedKey, ExtensionRegistryLite.getEmptyRegistry());
                // Only the version is checked; Tink's AES-SIV manager also rejects key values that
                // are not 64 bytes.
                if (key.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return new AesSiv(key.getKeyValue().toByteArray(), OutputPrefixUtil.EMPTY_PREFIX);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesSivKey failed", e);
            }
        };
    }
}
