// Stand-in for the crypto library's key or parameters serialization interface.
package com.google.crypto.tink.internal;

public interface Serialization {
}
