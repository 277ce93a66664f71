// Stand-in for the crypto library's key serialization.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * Immutable key serialization: type URL, serialized key proto, output prefix type and id
 * requirement (the material type is always SYMMETRIC here).
 */
public final class ProtoKeySerialization implements Serialization {
    public final String typeUrl;
    public final ByteString value;
    public final com.google.crypto.tink.proto.OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    private ProtoKeySerialization(String typeUrl, ByteString value, com.google.crypto.tink.proto.OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static ProtoKeySerialization create(String typeUrl, ByteString value, com.google.crypto.tink.proto.KeyData.KeyMaterialType materialType, com.google.crypto.tink.proto.OutputPrefixType outputPrefixType, Integer idRequirement) {
        return new ProtoKeySerialization(typeUrl, value, outputPrefixType, idRequirement);
    }
}
