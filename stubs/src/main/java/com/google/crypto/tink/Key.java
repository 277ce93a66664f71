// Stand-in for the crypto library's key base class.
package com.google.crypto.tink;

public abstract class Key {
}
