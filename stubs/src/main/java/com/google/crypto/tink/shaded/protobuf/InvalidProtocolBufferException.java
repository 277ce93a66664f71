// Stand-in for the crypto library's shaded protobuf parse failure.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException() {
        super("Protocol message could not be parsed.");
    }
}
