// Stand-in for the crypto library's primitive constructor hook.
package g9;

import java.security.GeneralSecurityException;

public interface d {
    Object g(e8.a0_2 key) throws GeneralSecurityException;
}
