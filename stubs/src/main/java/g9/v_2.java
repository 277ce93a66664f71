// Stand-in for the crypto library's parameters parser hook.
package g9;

import java.security.GeneralSecurityException;

public interface v_2 {
    x8.j_2 j(app.bridge2.h0_2 serialization) throws GeneralSecurityException;
}
