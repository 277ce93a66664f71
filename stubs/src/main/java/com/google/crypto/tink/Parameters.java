// Stand-in for the crypto library's parameters base class.
package com.google.crypto.tink;

public abstract class Parameters {
}
