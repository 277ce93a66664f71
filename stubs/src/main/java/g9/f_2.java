// Stand-in for the crypto library's key parser hook.
package g9;

import java.security.GeneralSecurityException;

public interface f_2 {
    e8.a0_2 i(app.bridge2.j0_2 serialization) throws GeneralSecurityException;
}
