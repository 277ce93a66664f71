// Stand-in for the crypto library's parameters serialization wrapping a key template.
package com.google.crypto.tink.internal;

public final class ProtoParametersSerialization implements Serialization {
    // The template (com.google.crypto.tink.proto.KeyTemplate).
    public final Object keyTemplate;

    private ProtoParametersSerialization(com.google.crypto.tink.proto.KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersSerialization create(com.google.crypto.tink.proto.KeyTemplate keyTemplate) {
        return new ProtoParametersSerialization(keyTemplate);
    }
}
