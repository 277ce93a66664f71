// Stand-in for the crypto library's legacy proto key.
package g9;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class j_2 extends e8.a0_2 {
    public app.bridge2.g0_2 a;

    // RAW keys carry no id; every other prefix type needs one.
    public static void d(app.bridge2.g0_2 serialization) throws GeneralSecurityException {
        if ((serialization.Z == OutputPrefixType.RAW) != (serialization.r0 == null)) {
            throw new GeneralSecurityException("Output prefix type " + serialization.Z
                    + " does not match id requirement " + serialization.r0);
        }
    }
}
