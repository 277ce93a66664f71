// Stand-in for one of the secure-storage plugin's storage ciphers.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import com.it_nomads.fluttersecurestorage.CipherCallInfo;

public final class e_2 implements StorageCipher {
    public e_2(Context context, CipherCallInfo callInfo) {
    }
}
