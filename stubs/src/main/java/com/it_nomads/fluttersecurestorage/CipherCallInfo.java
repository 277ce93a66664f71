// Stand-in for the secure-storage plugin's cipher argument.
package com.it_nomads.fluttersecurestorage;

public class CipherCallInfo {
}
