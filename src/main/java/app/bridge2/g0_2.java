package app.bridge2;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * Immutable key serialization: type URL, serialized key proto, output prefix type and id
 * requirement (the material type is always SYMMETRIC here).
 */
public final class g0_2 implements j0_2 {
    public final String x;
    public final ByteString X;
    public final com.google.crypto.tink.proto.OutputPrefixType Z;
    public final Integer r0;

    private g0_2(String typeUrl, ByteString value, com.google.crypto.tink.proto.OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.x = typeUrl;
        this.X = value;
        this.Z = outputPrefixType;
        this.r0 = idRequirement;
    }

    public static g0_2 a(String typeUrl, ByteString value, com.google.crypto.tink.proto.KeyData.KeyMaterialType materialType, com.google.crypto.tink.proto.OutputPrefixType outputPrefixType, Integer idRequirement) {
        return new g0_2(typeUrl, value, outputPrefixType, idRequirement);
    }
}
