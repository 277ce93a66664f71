// Stand-in for the crypto library's shaded protobuf parse failure.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class f0_2 extends IOException {
    public f0_2() {
        super("Protocol message could not be parsed.");
    }
}
