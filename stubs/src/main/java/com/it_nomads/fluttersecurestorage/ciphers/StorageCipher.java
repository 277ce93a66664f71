// Stand-in for the secure-storage plugin's storage cipher interface.
package com.it_nomads.fluttersecurestorage.ciphers;

public interface StorageCipher {
}
