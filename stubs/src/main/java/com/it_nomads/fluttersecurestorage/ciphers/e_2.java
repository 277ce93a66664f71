// Stand-in for one of the secure-storage plugin's storage ciphers.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public final class e_2 implements a_2 {
    public e_2(Context context, wb.h_2 callInfo) {
    }
}
