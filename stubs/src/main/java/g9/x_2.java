// Stand-in for the crypto library's parameters serializer hook.
package g9;

import java.security.GeneralSecurityException;

public interface x_2 {
    app.bridge2.h0_2 d(x8.j_2 parameters) throws GeneralSecurityException;
}
