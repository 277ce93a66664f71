// Stand-in for the secure-storage plugin's second cipher factory interface.
package com.it_nomads.fluttersecurestorage.ciphers;

public interface j_2 {
}
