// Stand-in for the crypto library's key serializer hook.
package g9;

import java.security.GeneralSecurityException;

public interface c0_2 {
    app.bridge2.g0_2 a(e8.a0_2 key) throws GeneralSecurityException;
}
