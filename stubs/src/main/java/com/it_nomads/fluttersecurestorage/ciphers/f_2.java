// Stand-in for one of the secure-storage plugin's storage ciphers.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import com.it_nomads.fluttersecurestorage.CipherCallInfo;

public final class f_2 implements StorageCipher {
    public f_2(Context context, CipherCallInfo callInfo) {
    }
}
