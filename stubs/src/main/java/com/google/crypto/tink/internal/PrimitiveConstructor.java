// Stand-in for the crypto library's primitive constructor; only its function interface.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class PrimitiveConstructor {
    public interface PrimitiveConstructionFunction {
        Object constructPrimitive(com.google.crypto.tink.Key key) throws GeneralSecurityException;
    }
}
