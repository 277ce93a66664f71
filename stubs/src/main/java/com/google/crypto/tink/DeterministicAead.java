// Stand-in for the crypto library's deterministic AEAD primitive interface.
package com.google.crypto.tink;

public interface DeterministicAead {
}
