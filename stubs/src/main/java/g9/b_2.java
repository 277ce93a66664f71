// Stand-in for the crypto library's key manager registry.
package g9;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class b_2 {
    public static final b_2 d = new b_2();

    public interface Manager {
        Object a(ByteString serializedKey) throws GeneralSecurityException;
    }

    // The one registered manager: AES-SIV keys as deterministic AEAD primitives.
    public Manager a(Class primitive, String typeUrl) throws GeneralSecurityException {
        if (primitive != x8.b_2.class || !typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl
                    + " and primitive " + primitive.getName());
        }
        return serializedKey -> {
            try {
                com.google.crypto.tink.proto.AesSivKey key = com.google.crypto.tink.proto.AesSivKey.parseFrom(serializedKey, ExtensionRegistryLite.getEmptyRegistry());
                if (key.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return new m9.d(key.getKeyValue().toByteArray(), t_2.a);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesSivKey failed", e);
            }
        };
    }
}
