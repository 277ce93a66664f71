// Stand-in for the crypto library's legacy deterministic AEAD wrapper.
package com.google.crypto.tink.daead.internal;

/**
 * Unlike Tink's class, which is itself a DeterministicAead, this stub only holds its fields.
 */
public final class LegacyFullDeterministicAead {
    public final com.google.crypto.tink.DeterministicAead rawDaead;
    public final com.google.crypto.tink.proto.OutputPrefixType outputPrefixType;
    public final byte[] identifier;

    public LegacyFullDeterministicAead(com.google.crypto.tink.DeterministicAead rawDaead,
            com.google.crypto.tink.proto.OutputPrefixType outputPrefixType, byte[] identifier) {
        this.rawDaead = rawDaead;
        this.outputPrefixType = outputPrefixType;
        this.identifier = identifier;
    }
}
