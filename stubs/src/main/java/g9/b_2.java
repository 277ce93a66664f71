// Stand-in for the crypto library's key manager registry.
package g9;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.g;
import com.google.crypto.tink.shaded.protobuf.n_2;

import java.security.GeneralSecurityException;

public final class b_2 {
    public static final b_2 d = new b_2();

    public interface Manager {
        Object a(g serializedKey) throws GeneralSecurityException;
    }

    // The one registered manager: AES-SIV keys as deterministic AEAD primitives.
    public Manager a(Class primitive, String typeUrl) throws GeneralSecurityException {
        if (primitive != x8.b_2.class || !typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl
                    + " and primitive " + primitive.getName());
        }
        return serializedKey -> {
            try {
                l9.v0_2 key = l9.v0_2.D(serializedKey, n_2.a());
                if (key.B() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return new m9.d(key.A().g(), t_2.a);
            } catch (f0_2 e) {
                throw new GeneralSecurityException("Parsing AesSivKey failed", e);
            }
        };
    }
}
