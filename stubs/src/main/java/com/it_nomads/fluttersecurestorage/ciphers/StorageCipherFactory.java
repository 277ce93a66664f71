// Stand-in for the secure-storage plugin's storage cipher factory interface.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import com.it_nomads.fluttersecurestorage.CipherCallInfo;

public interface StorageCipherFactory {
    StorageCipher create(Context context, CipherCallInfo callInfo) throws Exception;
}
