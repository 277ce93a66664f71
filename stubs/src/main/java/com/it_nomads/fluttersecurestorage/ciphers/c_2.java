// Stand-in for the secure-storage plugin's storage cipher factory interface.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public interface c_2 {
    a_2 f(Context context, wb.h_2 callInfo) throws Exception;
}
