// Stand-in for the crypto library's key data proto; only its key material type.
package com.google.crypto.tink.proto;

public final class KeyData {
    public enum KeyMaterialType {
        SYMMETRIC
    }
}
